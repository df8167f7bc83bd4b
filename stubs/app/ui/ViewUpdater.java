// Stands in for a renamed library updater of a view.
package app.ui;

public interface ViewUpdater {
    void update();
}
