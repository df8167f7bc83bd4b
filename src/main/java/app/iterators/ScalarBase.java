/*
 * Abstract base whose constructor only forwards its int value to the superclass.
 */
package app.iterators;

public abstract class ScalarBase extends com.bumptech.glide.d_2 {
    public ScalarBase(int value) {
        super(value);
    }
}
