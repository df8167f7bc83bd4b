package text;

/**
 * Appends a value and a separator to a builder and returns the text.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder builder, String value, String separator) {
        return builder.append(value).append(separator).toString();
    }
}
