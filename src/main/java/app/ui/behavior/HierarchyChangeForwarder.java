/*
 * Relays child add and remove events of a CoordinatorLayout to the listener held in its r field,
 * if one is set. On removal only, the layout's q(2) runs first, before the forwarded callback;
 * additions are only forwarded.
 */
package app.ui.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout parent;

    public HierarchyChangeForwarder(CoordinatorLayout coordinatorLayout) {
        this.parent = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View view, View child) {
        ViewGroup.OnHierarchyChangeListener listener = this.parent.r;
        if (listener != null) {
            listener.onChildViewAdded(view, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View child) {
        CoordinatorLayout coordinatorLayout = this.parent;
        coordinatorLayout.q(2);
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.r;
        if (listener != null) {
            listener.onChildViewRemoved(view, child);
        }
    }
}
