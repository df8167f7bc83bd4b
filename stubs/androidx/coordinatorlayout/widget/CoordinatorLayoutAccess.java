// Stands in for CoordinatorLayout's own pre-draw listener (package-private there, renamed q in the
// code): it runs the layout's child-views-changed pass.
package androidx.coordinatorlayout.widget;

public final class CoordinatorLayoutAccess {
    private CoordinatorLayoutAccess() {
    }

    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }
}
