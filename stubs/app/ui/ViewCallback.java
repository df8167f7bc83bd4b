// Stands in for a renamed library callback run on a view.
package app.ui;

public interface ViewCallback {
    void invoke();
}
