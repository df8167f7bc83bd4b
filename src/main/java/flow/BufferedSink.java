/*
 * Abstract base whose subclasses must implement setSlot; its constructor passes fixed arguments 0,
 * 0 and null to the superclass.
 */
package flow;

import r7.y_2;

public abstract class BufferedSink extends r7.t_2 implements y_2 {
    public abstract void setSlot(int index);

    protected BufferedSink() {
        super(0, 0, null);
    }
}
