package app.core2;

/**
 * Holds the last click state read by ExpandClickListener.
 */
public final class ClickTarget {
    public static int clickState;
}
