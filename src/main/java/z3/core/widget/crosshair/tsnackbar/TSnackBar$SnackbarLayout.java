/*
 * Snackbar content view. The constructor reads size limits and an optional elevation, then
 * inflates the children, which onFinishInflate looks up. onMeasure caps the width and, through
 * updateViewsWithinLayout, picks a horizontal or stacked arrangement with matching message
 * padding, measuring again after any change. Two listeners tie it to a SnackbarController: a
 * layout pass starts the entry animation, and detaching posts work while the snackbar is current
 * or next under SnackbarCoordinator.
 */
package z3.core.widget.crosshair.tsnackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.WeakHashMap;

import listeners.LayoutChangeHandler;

import snackbar.AttachStateHandler;
import snackbar.AttachStateListener;
import snackbar.LayoutChangeListener;
import snackbar.SnackbarCallback;
import snackbar.SnackbarController;
import snackbar.SnackbarRecord;

import snackbarqueue.SnackbarCoordinator;

import styleable.StyleableAttrs;

import tasks.CallbackRunnable;

import viewsupport.ViewHelper;
import viewsupport.ViewRegistry;

public class TSnackBar$SnackbarLayout extends LinearLayout {
    public MaterialTextView messageView;
    public MaterialButton actionView;
    public MaterialButton dismissBtnActionView;
    public LayoutChangeListener onLayoutChangeListener;
    public AttachStateListener onAttachStateChangeListener;
    /**
     * Width cap in pixels; it is -1 when the attribute is absent, and any value of 0 or less
     * disables the cap.
     */
    public int maxWidth;
    /**
     * Widest the action may be beside a multi-line message before onMeasure stacks the layout; -1
     * when unset, and 0 or less disables the check.
     */
    public final int maxInlineActionWidth;

    public TSnackBar$SnackbarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.SNACKBAR_LAYOUT);
        this.maxWidth = obtainStyledAttributes.getDimensionPixelSize(0, -1);
        this.maxInlineActionWidth = obtainStyledAttributes.getDimensionPixelSize(7, -1);
        if (obtainStyledAttributes.hasValue(6)) {
            float dimensionPixelSize = (float) obtainStyledAttributes.getDimensionPixelSize(6, 0);
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            ViewHelper.setElevation(this, dimensionPixelSize);
        }
        obtainStyledAttributes.recycle();
        setClickable(true);
        LayoutInflater.from(context).inflate(2131558668, this);
        WeakHashMap weakHashMap2 = ViewRegistry.viewMap;
        setAccessibilityLiveRegion(1);
    }

    /**
     * Keeps the message's start/end or left/right padding as found. A true result means
     * orientation or padding changed and the caller must measure again; matching padding returns
     * early with only the orientation result.
     */
    public final boolean updateViewsWithinLayout(int i, int i2, int i3) {
        boolean z = false;
        int orientation = getOrientation();
        if (i != orientation) {
            setOrientation(i);
            z = true;
        }
        if (this.messageView.getPaddingTop() == i2 && this.messageView.getPaddingBottom() == i3) {
            return z;
        }
        MaterialTextView materialTextView = this.messageView;
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        if (materialTextView.isPaddingRelative()) {
            materialTextView.setPaddingRelative(materialTextView.getPaddingStart(), i2, materialTextView.getPaddingEnd(), i3);
        } else {
            materialTextView.setPadding(materialTextView.getPaddingLeft(), i2, materialTextView.getPaddingRight(), i3);
        }
        return true;
    }

    public MaterialButton getActionView() {
        return this.actionView;
    }

    public MaterialButton getDismissBtnActionView() {
        return this.dismissBtnActionView;
    }

    public MaterialTextView getMessageView() {
        return this.messageView;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AttachStateListener listener = this.onAttachStateChangeListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AttachStateListener listener = this.onAttachStateChangeListener;
        if (listener != null) {
            // These casts require the listener to be an AttachStateHandler whose owner is a
            // SnackbarController, or they throw ClassCastException.
            AttachStateHandler handler = (AttachStateHandler) listener;
            SnackbarController controller = (SnackbarController) handler.owner;
            SnackbarCoordinator coordinator = SnackbarCoordinator.getInstance();
            SnackbarCallback callback = controller.managerCallback;
            boolean shownOrQueued;
            // Only reacts while this snackbar is the current one or the next one queued.
            synchronized (coordinator.lock) {
                shownOrQueued = coordinator.isCurrent(callback);
                if (!shownOrQueued) {
                    SnackbarRecord nextRecord = (SnackbarRecord) coordinator.nextRecord;
                    shownOrQueued = nextRecord != null && nextRecord.callback.get() == callback;
                }
            }
            if (shownOrQueued) {
                SnackbarController.handler.post(new CallbackRunnable(handler, 26));
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // onMeasure reads messageView and actionView without null checks, so these ids must exist
        // in the inflated content.
        this.messageView = (MaterialTextView) findViewById(R.id.snackbar_text);
        this.actionView = (MaterialButton) findViewById(R.id.snackbar_action);
        this.dismissBtnActionView = (MaterialButton) findViewById(R.id.dismiss_action);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        LayoutChangeListener listener = this.onLayoutChangeListener;
        if (listener != null) {
            SnackbarController controller = (SnackbarController) ((LayoutChangeHandler) listener).controller;
            // After animating in, the listener is cleared on the controller's view; when that view
            // is this layout, later layout passes do not animate again.
            controller.animateViewIn();
            controller.view.setOnLayoutChangeListener(null);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int i3 = this.maxWidth;
        // With maxWidth 600 and a first pass of 720, the view is measured again with a 600-pixel
        // width spec.
        if (i3 > 0 && getMeasuredWidth() > i3) {
            i = View.MeasureSpec.makeMeasureSpec(i3, 1073741824);
            super.onMeasure(i, i2);
        }
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.mtrl_snackbar_padding_vertical_2lines);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.mtrl_snackbar_padding_vertical);
        boolean z = this.messageView.getLayout().getLineCount() > 1;
        // A multi-line message with an over-wide action stacks the layout (orientation 1):
        // two-line padding on top and the difference below. For example, 24 and 14 give top 24 and
        // bottom 10.
        if (z && this.maxInlineActionWidth > 0 && this.actionView.getMeasuredWidth() > this.maxInlineActionWidth) {
            if (updateViewsWithinLayout(1, dimensionPixelSize, dimensionPixelSize - dimensionPixelSize2)) {
                super.onMeasure(i, i2);
                return;
            }
            return;
        }
        // Otherwise the layout stays horizontal with equal padding: the two-line value for several
        // lines, the single-line value for one.
        if (!z) {
            dimensionPixelSize = dimensionPixelSize2;
        }
        if (updateViewsWithinLayout(0, dimensionPixelSize, dimensionPixelSize)) {
            super.onMeasure(i, i2);
        }
    }

    public void setOnAttachStateChangeListener(AttachStateListener listener) {
        this.onAttachStateChangeListener = listener;
    }

    public void setOnLayoutChangeListener(LayoutChangeListener listener) {
        this.onLayoutChangeListener = listener;
    }
}
