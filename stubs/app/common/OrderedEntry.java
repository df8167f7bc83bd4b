// Stands in for a renamed library entry that keeps its place in an order.
package app.common;

public final class OrderedEntry {
    public final int order;

    public OrderedEntry(int order) {
        this.order = order;
    }
}
