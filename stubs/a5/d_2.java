// Stands in for DivKit's DivTypefaceType, renamed.
package a5;

public enum d_2 {
    REGULAR,
    MEDIUM,
    LIGHT,
    BOLD
}
