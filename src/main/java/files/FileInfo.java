package files;

/**
 * What is known of a picked file: its display name.
 */
public final class FileInfo {
    public String name;
}
