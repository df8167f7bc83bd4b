// Stands in for OkHttp's MediaType as R8 left it: d matches type/subtype, e one parameter; the
// parsed media type keeps its text, its parameter names and values, and its type.
package H7;

import java.util.regex.Pattern;

public final class u_2 {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    public static final Pattern d = Pattern.compile(TOKEN + "/" + TOKEN);
    public static final Pattern e = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    public final String mediaType;
    public final String[] parameterNamesAndValues;
    public final String type;

    public u_2(String mediaType, String[] parameterNamesAndValues, String type) {
        this.mediaType = mediaType;
        this.parameterNamesAndValues = parameterNamesAndValues;
        this.type = type;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
