// Stands in for glide's MultiModelLoaderFactory as the renamed loader factories receive it.
package loaders;

public class LoaderRegistry {
}
