// Stands in for Firebase encoders' JsonDataEncoderBuilder: the encoders of a JSON encoding.
package encoding;

import java.util.HashMap;
import java.util.Map;

public class JsonEncoderConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
