/*
 * Handler callback that shows or hides a snackbar: message what 0 shows it, what 1 hides it, and
 * any other value returns false so the message counts as unhandled. Message.obj must be the
 * Navigator, and arg1 carries the hide event. Showing attaches the layout with swipe dismissal
 * when needed and animates it in once it is laid out; hiding slides the layout up and then reports
 * it hidden.
 */
package app.ui2;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.callback.CallbackAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import holder.CrosshairScreenHolder;
import app.swipe.DismissListener;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

import app.tsnackbar.TSnackBar$SnackbarLayout;

public final class SnackbarHandlerCallback implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            Navigator snackbar = (Navigator) message.obj;
            int event = message.arg1;
            View view = snackbar.layout;
            // Only a visible layout that is not being dragged is animated out; a hidden layout, or
            // one in a swipe, skips the animation and is reported hidden at once.
            if (view.getVisibility() == 0) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                boolean swiping = false;
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    Object behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                    if (behavior instanceof SwipeDismissBehavior) {
                        int dragState = ((SwipeDismissBehavior) behavior).getDragState();
                        // Any drag state other than idle (0) counts as a swipe in progress.
                        if (dragState != 0) {
                            swiping = true;
                        }
                    }
                }
                if (!swiping) {
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                    // Moving up by its own height takes the layout fully out of view; e.g. a 120
                    // px layout ends at translationY -120.
                    animator.translationY(-view.getHeight());
                    FastOutSlowInInterpolator interpolator = AnimationInterpolators.INTERPOLATOR;
                    View view2 = view;
                    if (view2 != null) {
                        // view.animate() returns the view's single ViewPropertyAnimator, the same
                        // one the compat animator drives, so this interpolator applies to the
                        // slide.
                        view2.animate().setInterpolator(interpolator);
                    }
                    animator.setDuration(250L);
                    animator.setListener(new SnackbarTransition(snackbar, event));
                    animator.start();
                    return true;
                }
            }
            snackbar.onViewHidden();
            return true;
        }
        Navigator snackbar2 = (Navigator) message.obj;
        TSnackBar$SnackbarLayout snackbarLayout = snackbar2.layout;
        // The layout is added, and given swipe behavior, only when it has no parent, so an
        // attached layout is not added twice.
        if (snackbarLayout.getParent() == null) {
            ViewGroup.LayoutParams layoutParams2 = snackbarLayout.getLayoutParams();
            if (layoutParams2 instanceof CoordinatorLayout.LayoutParams) {
                SwipeBehavior swipeBehavior = new SwipeBehavior(snackbar2);
                swipeBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
                swipeBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
                swipeBehavior.setSwipeDirection(0);
                swipeBehavior.setListener(new DismissListener(snackbar2));
                ((CoordinatorLayout.LayoutParams) layoutParams2).setBehavior(swipeBehavior);
            }
            snackbar2.parent.addView(snackbarLayout);
        }
        snackbarLayout.setOnAttachStateChangeListener(new CrosshairScreenHolder(snackbar2, 16));
        // Before the first layout, the entry animation is left to the layout-change listener;
        // otherwise it starts now.
        if (!snackbarLayout.isLaidOut()) {
            snackbarLayout.setOnLayoutChangeListener(new CallbackAdapter(snackbar2, 2));
            return true;
        }
        snackbar2.animateViewIn();
        return true;
    }
}
