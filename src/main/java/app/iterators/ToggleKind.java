/*
 * Shared ON and OFF instances, both built with value 1, extending the superclass directly.
 */
package app.iterators;

public final class ToggleKind extends com.bumptech.glide.d_2 {
    public static final ToggleKind ON = new ToggleKind(1);
    public static final ToggleKind OFF = new ToggleKind(1);

    public ToggleKind(int value) {
        super(value);
    }
}
