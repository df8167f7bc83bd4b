// Stands in for datatransport's Uploader, renamed: eventStore holds the events, dropStore the
// dropped-event counts. There is no transport backend here, so an upload sends nothing and the
// events stay stored.
package upload;

import persistence.EventDatabase;
import transport.EventContext;

public final class EventUploader {
    public final EventDatabase eventStore;
    public final EventDatabase dropStore;

    public EventUploader(EventDatabase eventStore, EventDatabase dropStore) {
        this.eventStore = eventStore;
        this.dropStore = dropStore;
    }

    public void upload(EventContext context, int attemptNumber) {
    }
}
