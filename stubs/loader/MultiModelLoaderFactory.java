// Stands in for glide's MultiModelLoaderFactory in its renamed shape.
package loader;

public class MultiModelLoaderFactory {
}
