/*
 * Final FlagBase subclass with four shared instances, ALPHA to DELTA, each constructed with the
 * value 1.
 */
package app.iterators;

public final class FlagKind extends FlagBase {
    public static final FlagKind ALPHA = new FlagKind(1);
    public static final FlagKind BETA = new FlagKind(1);
    public static final FlagKind GAMMA = new FlagKind(1);
    public static final FlagKind DELTA = new FlagKind(1);

    public FlagKind(int value) {
        super(value);
    }
}
