/*
 * Two shared instances, FIRST and SECOND, both built with the value 1.
 */
package app.iterators;

public final class ScalarKind extends ScalarBase {
    public static final ScalarKind FIRST = new ScalarKind(1);
    public static final ScalarKind SECOND = new ScalarKind(1);

    public ScalarKind(int value) {
        super(value);
    }
}
