// Stands in for DivKit's DivVisibility.
package divs;

public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
