// Stands in for a renamed library recorder: keeps each result under its key.
package results;

import java.util.HashMap;
import java.util.Map;

public final class ResultRecorder {
    public final Map<String, Object> results = new HashMap<>();

    public synchronized void record(String key, Object value) {
        results.put(key, value);
    }
}
