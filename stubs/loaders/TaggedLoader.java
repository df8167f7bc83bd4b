// Stands in for a renamed glide model loader built on a set of loader entries.
package loaders;

public final class TaggedLoader implements Loader {
    public final LoaderSet entries;
    public final int kind;

    public TaggedLoader(LoaderSet entries, int kind) {
        this.entries = entries;
        this.kind = kind;
    }
}
