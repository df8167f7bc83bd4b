// Stands in for glide's ModelLoaderFactory in its renamed shape.
package loaders;

public interface LoaderFactory {
    Loader transform(LoaderRegistry registry);
}
