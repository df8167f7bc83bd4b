// Stands in for a renamed library source of check changes that takes a listener.
package checkable;

public interface CheckableSource {
    void setCheckedListener(OnCheckedListener listener);
}
