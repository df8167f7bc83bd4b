// Stands in for a renamed library item that gives one value.
package app.items;

public interface Item {
    Object value();
}
