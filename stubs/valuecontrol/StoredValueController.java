// Stands in for DivKit's StoredValuesController, renamed: source is its value store.
package valuecontrol;

public final class StoredValueController {
    public final Object source;

    public StoredValueController(Object source) {
        this.source = source;
    }
}
