// Stands in for a renamed data-change observer.
package updates;

public interface ChangeListener {
    void onChanged();
}
