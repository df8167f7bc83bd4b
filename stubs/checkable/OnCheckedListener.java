// Stands in for a renamed library listener of a two-state button's changes.
package checkable;

public interface OnCheckedListener {
    void onCheckedChanged(boolean checked);
}
