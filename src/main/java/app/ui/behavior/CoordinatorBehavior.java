/*
 * Base class for per-child callbacks that a coordinator layout consults about dependencies, touch,
 * measuring, layout, nested scrolling, insets and saved state. Every hook either does nothing or
 * returns false or an empty state, except dependsOn and onScroll, so subclasses override only the
 * hooks they need.
 */
package app.ui.behavior;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import z3.ui.MoveWithBottomSheetBehavior;

public abstract class CoordinatorBehavior {
    public boolean getInsetRect(View child, Rect rect) {
        return false;
    }

    /**
     * Only MoveWithBottomSheetBehavior instances report a dependency, and they report one on every
     * view, since child and dependency are ignored.
     */
    public boolean dependsOn(View child, View dependency) {
        return this instanceof MoveWithBottomSheetBehavior;
    }

    public void onAttached(CoordinatorLayoutParams layoutParams) {
    }

    public boolean onDependencyChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void onDependencyRemoved(CoordinatorLayout parent, View child) {
    }

    public void onDetached() {
    }

    public boolean onInterceptTouch(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean measureChild(CoordinatorLayout parent, View child, int widthSpec, int widthUsed, int heightSpec) {
        return false;
    }

    public boolean onPreFling(View target) {
        return false;
    }

    public void onPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    /**
     * Marks all of dx and dy as consumed by adding them to result; for example dx 5 and dy -3 on
     * result {0, 0} give {5, -3}.
     */
    public void onScroll(CoordinatorLayout parent, View child, int type, int dx, int dy, int[] result) {
        result[0] += dx;
        result[1] += dy;
    }

    public boolean onRequestRectangle(CoordinatorLayout parent, View child, Rect rect, boolean immediate) {
        return false;
    }

    public void restoreState(View child, Parcelable parcelable) {
    }

    /**
     * Returns the shared empty saved state, so by default nothing of the child is kept.
     */
    public Parcelable saveState(View child) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartScroll(CoordinatorLayout parent, View child, View directTarget, View target, int axis, int type) {
        return false;
    }

    public void onStopScroll(CoordinatorLayout parent, View child, View target, int type) {
    }

    public boolean onTouch(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }
}
