package holder;

/**
 * Holds one value for a callback that reads it later.
 */
public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
