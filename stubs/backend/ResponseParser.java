// Stands in for Firebase datatransport's LogResponse parser: reads nextRequestWaitMillis from the JSON answer.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;

/**
 * A missing nextRequestWaitMillis gives 0 here, where the library's parser throws an IOException.
 */
public final class ResponseParser {
    public final long nextRequestWaitMillis;

    private ResponseParser(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static ResponseParser parse(Reader reader) {
        JsonElement root = JsonParser.parseReader(reader);
        long wait = 0L;
        if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            if (object.has("nextRequestWaitMillis")) {
                wait = object.get("nextRequestWaitMillis").getAsLong();
            }
        }
        return new ResponseParser(wait);
    }
}
