// Stands in for DivKit's DivAnimation.Name, renamed; the order of the values is their ordinal.
package s6;

public enum x4_2 {
    FADE,
    TRANSLATE,
    SCALE,
    NATIVE,
    SET,
    NO_ANIMATION
}
