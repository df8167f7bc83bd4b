// Stands in for Firebase datatransport's Event: a payload and its priority.
package eventlog;

public final class EventRecord {
    public final Object payload;
    public final EventPriority priority;

    public EventRecord(Object payload, EventPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
