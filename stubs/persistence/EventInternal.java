// Stands in for datatransport's EventInternal: an event's payload and its metadata.
package persistence;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final byte[] payload;
    public final Map<String, String> metadata;

    /**
     * Only payload and metadata are kept here; datatransport's event also has a transport name,
     * times and code.
     */
    public EventInternal(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(payload, new HashMap<>(metadata));
    }

    public static final class Builder {
        private final byte[] payload;
        private final Map<String, String> metadata;

        Builder(byte[] payload, Map<String, String> metadata) {
            this.payload = payload;
            this.metadata = metadata;
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(payload, metadata);
        }
    }
}
