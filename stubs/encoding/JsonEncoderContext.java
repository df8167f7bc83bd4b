// Stands in for Firebase encoders' JsonValueObjectEncoderContext; the object is written with gson.
package encoding;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Gson gson;

    /**
     * Ignores the three encoder arguments: gson writes values by reflection, where the real
     * context uses the registered encoders.
     */
    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public void encode(Object value) throws IOException {
        if (value == null) {
            throw new EncoderException("Couldn't encode a null request");
        }
        gson.toJson(value, value.getClass(), jsonWriter);
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
