// Stands in for DivKit's DivVisibility (renamed).
package app.divmodel;

public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
