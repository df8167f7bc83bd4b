// Stands in for DivKit's DivAnimationInterpolator, renamed.
package s6;

public enum B4_2 {
    LINEAR,
    EASE,
    EASE_IN,
    EASE_OUT,
    EASE_IN_OUT,
    SPRING
}
