// Stands in for Firebase's LibraryVersion, renamed: a library name and its version.
package versioninfo;

public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
