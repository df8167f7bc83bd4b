// Stands in for Firebase components' OptionalProvider, renamed: event is the provider once set
// (UNSET before), forwarder is told when it is.
package provider;

import event.AdEvent;
import event.EventForwarder;

public final class EventProvider {
    public static final AdEvent UNSET = () -> null;

    public EventForwarder forwarder;
    public AdEvent event = UNSET;

    public EventProvider(EventForwarder forwarder) {
        this.forwarder = forwarder;
    }
}
