// Stands in for Firebase datatransport's Event: a payload and its priority.
package eventlog;

import priority.DeliveryPriority;

public final class EventRecord {
    public final Object payload;
    public final DeliveryPriority priority;

    public EventRecord(Object payload, DeliveryPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
