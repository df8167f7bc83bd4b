// Stands in for a renamed glide model loader that keeps the factory that built it.
package loaders;

public final class FactoryLoader implements Loader {
    public final LoaderFactory factory;

    public FactoryLoader(LoaderFactory factory) {
        this.factory = factory;
    }
}
