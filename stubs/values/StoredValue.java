// Stands in for DivKit's StoredValue, renamed: a named value kept across sessions.
package values;

public final class StoredValue {
    public final String name;
    public final Object value;

    public StoredValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object toRawValue() {
        return value;
    }
}
