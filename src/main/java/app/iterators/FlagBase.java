/*
 * Abstract base whose constructor only forwards its int value to the superclass.
 */
package app.iterators;

public abstract class FlagBase extends com.bumptech.glide.d_2 {
    public FlagBase(int value) {
        super(value);
    }
}
