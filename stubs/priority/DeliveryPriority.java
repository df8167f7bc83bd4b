// Stands in for datatransport's Priority, renamed.
package priority;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
