// Stands in for a renamed library item that has a label.
package app.model;

public interface NamedItem {
    String getLabel();
}
