// Stands in for glide's UnitModelLoader: the loader that hands the model itself on.
package loader;

public final class DefaultUriLoader implements ModelLoader {
    public static final DefaultUriLoader INSTANCE = new DefaultUriLoader();
}
