// Stands in for datatransport's LogEventDropped.Reason, renamed (the spelling is the SDK's).
package droppedevents;

public enum DropReason {
    INVALID_PAYLOD
}
