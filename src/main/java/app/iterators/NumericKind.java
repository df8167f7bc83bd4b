/*
 * Final NumericBase subclass offering nine shared instances, OPTION_A through OPTION_I. Each is
 * created with the value 1, so they share that value and stay distinct only as separate object
 * references.
 */
package app.iterators;

public final class NumericKind extends NumericBase {
    public static final NumericKind OPTION_A = new NumericKind(1);
    public static final NumericKind OPTION_B = new NumericKind(1);
    public static final NumericKind OPTION_C = new NumericKind(1);
    public static final NumericKind OPTION_D = new NumericKind(1);
    public static final NumericKind OPTION_E = new NumericKind(1);
    public static final NumericKind OPTION_F = new NumericKind(1);
    public static final NumericKind OPTION_G = new NumericKind(1);
    public static final NumericKind OPTION_H = new NumericKind(1);
    public static final NumericKind OPTION_I = new NumericKind(1);

    public NumericKind(int value) {
        super(value);
    }
}
