// Stands in for datatransport's PersistedEvent, renamed: a stored event with its row id and
// context.
package persistence;

import transport.EventContext;

public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventInternal event;

    public StoredEvent(long id, EventContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
