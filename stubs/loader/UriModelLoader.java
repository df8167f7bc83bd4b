// Stands in for glide's UriLoader: a loader of local uris through a fetcher factory.
package loader;

public final class UriModelLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriModelLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
