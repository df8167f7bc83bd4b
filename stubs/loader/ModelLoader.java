// Stands in for glide's ModelLoader in its renamed shape.
package loader;

public interface ModelLoader {
}
