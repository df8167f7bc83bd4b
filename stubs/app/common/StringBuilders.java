// Stands in for Kotlin's StringBuilder start as R8 outlined it (renamed): a builder that starts
// with the given text.
package app.common;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
