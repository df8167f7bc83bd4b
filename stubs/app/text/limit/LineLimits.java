// Stands in for DivKit's AdaptiveMaxLines.Params (renamed): the line limit and how many more
// lines may show before it applies.
package app.text.limit;

public final class LineLimits {
    public final int maxLines;
    public final int extraLines;

    public LineLimits(int maxLines, int extraLines) {
        this.maxLines = maxLines;
        this.extraLines = extraLines;
    }
}
