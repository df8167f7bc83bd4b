// Stands in for datatransport's TransportContext, renamed: the backend events go to and the
// priority they are sent with.
package transport;

import priority.DeliveryPriority;

public final class EventContext {
    public final String backendName;
    public final DeliveryPriority priority;

    public EventContext(String backendName, DeliveryPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public EventContext withPriority(DeliveryPriority priority) {
        return new EventContext(backendName, priority);
    }
}
