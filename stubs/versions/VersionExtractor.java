// Stands in for Firebase's LibraryVersionComponent.VersionExtractor as R8 merged it: kind picks
// which value of the app (target SDK, min SDK, device type, installer) is read.
package versions;

public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
