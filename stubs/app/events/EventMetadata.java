// Stands in for Crashlytics' EventMetadata (renamed).
package app.events;

import java.util.Map;

public final class EventMetadata {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestampSeconds, Map additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.additionalCustomKeys = additionalCustomKeys;
    }
}
