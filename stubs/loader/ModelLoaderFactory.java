// Stands in for glide's ModelLoaderFactory in its renamed shape.
package loader;

public interface ModelLoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory factory);
}
