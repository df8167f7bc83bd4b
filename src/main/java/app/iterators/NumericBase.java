/*
 * Abstract base whose constructor only forwards its int value to the superclass.
 */
package app.iterators;

public abstract class NumericBase extends com.bumptech.glide.d_2 {
    public NumericBase(int value) {
        super(value);
    }
}
