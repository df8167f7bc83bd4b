// Stands in for datatransport's upload work item, renamed: contextHolder yields the transport
// context the upload is for.
package upload;

import kotlin.Lazy;

import transport.EventContext;

public final class EventHolder {
    public final Lazy<EventContext> contextHolder;

    public EventHolder(Lazy<EventContext> contextHolder) {
        this.contextHolder = contextHolder;
    }
}
