// Stands in for DivKit's DivSlideTransition.Edge, renamed: the edge a view slides from.
package s6;

public enum yk {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
