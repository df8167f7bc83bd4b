// Stands in for a renamed library owner that the registry's subscriptions are attached to.
package palette;

public final class ColorPalette {
}
