// Stands in for DivKit's DivFontWeight, renamed; ordinals 0 to 3 are light, medium, regular, bold.
package s6;

public enum o9 {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD
}
