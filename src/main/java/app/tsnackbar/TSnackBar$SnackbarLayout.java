/*
 * Lays out a snackbar's message, action button and dismiss button in one row or stacked. The
 * constructor reads width and elevation limits from the Material SnackbarLayout attributes and
 * inflates custom_snackbar_layout into itself; onFinishInflate then looks up the three children.
 * onMeasure caps the width and picks orientation and message padding through updateLayout. The two
 * listeners set from outside drive the rest: the layout listener starts the show animation after
 * layout, and the attach listener asks for a dismiss when the view leaves its window while the
 * manager still tracks it.
 */
package app.tsnackbar;

import app.R;

import app.callback.CallbackAdapter;
import clicks.DismissRunnable;

import ui2.AttachStateListener;
import ui2.LayoutChangeListener;
import app.ui2.Navigator;
import app.ui2.SnackbarHolder;
import app.ui2.PendingRecord;

import app.manager.BillingController;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import holder.CrosshairScreenHolder;


public class TSnackBar$SnackbarLayout extends LinearLayout {

    public AttachStateListener attachStateListener;
    public LayoutChangeListener layoutChangeListener;
    public MaterialButton dismissButton;
    public MaterialTextView messageView;
    public MaterialButton actionButton;
    /**
     * -1 when the attribute is unset, which onMeasure treats as no cap.
     */
    public int maxWidth;
    /**
     * Cap on the action button width; -1 when unset, which rules out the stacked layout.
     */
    public final int maxActionWidth;

    public TSnackBar$SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray ta = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.SnackbarLayout);
        this.maxWidth = ta.getDimensionPixelSize(0, -1);
        this.maxActionWidth = ta.getDimensionPixelSize(7, -1);
        // Elevation is only set when the attribute is present; otherwise the view keeps its
        // default.
        if (ta.hasValue(6)) {
            ViewCompat.setElevation(this, ta.getDimensionPixelSize(6, 0));
        }
        // Recycled once all values are read; the TypedArray must not be used after this.
        ta.recycle();

        setClickable(true);

        // Inflate our content
        LayoutInflater.from(context).inflate(R.layout.custom_snackbar_layout, this);
        // A polite live region lets accessibility services announce content changes without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
    }


    // Update the orientation and the message padding; returns whether anything changed
    public final boolean updateLayout(int orientation, int topPadding, int bottomPadding) {
        // E.g. switching to horizontal with unchanged padding returns true through this flag;
        // changed padding returns true whatever the orientation did.
        boolean orientationChanged = false;

        if (orientation != getOrientation()) {
            setOrientation(orientation);
            orientationChanged = true;
        }
        if (messageView.getPaddingTop() != topPadding ||
                messageView.getPaddingBottom() != bottomPadding) {
            updateTopBottomPadding(messageView, topPadding, bottomPadding);
            return true;
        }
        return orientationChanged;
    }

    @SuppressWarnings("deprecation")
    private static void updateTopBottomPadding(@NonNull View view,
                                               @Px int topPadding,
                                               @Px int bottomPadding) {
        // Padding set as relative keeps its start and end values so right-to-left layouts stay
        // mirrored; otherwise left and right are kept.
        if (ViewCompat.isPaddingRelative(view)) {
            ViewCompat.setPaddingRelative(
                    view,
                    ViewCompat.getPaddingStart(view),
                    topPadding,
                    ViewCompat.getPaddingEnd(view),
                    bottomPadding);
        } else {
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
        }
    }

    @Nullable
    public MaterialButton getActionView() {
        return actionButton;
    }

    @Nullable
    public MaterialButton getDismissBtnActionView() {
        return dismissButton;
    }

    @Nullable
    public MaterialTextView getMessageView() {
        return messageView;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachStateListener != null) {
            // The attach listener must be a CrosshairScreenHolder whose target is a Navigator, or
            // these casts throw.
            CrosshairScreenHolder holder = (CrosshairScreenHolder) attachStateListener;
            Navigator snackbar = (Navigator) holder.target;
            BillingController manager = BillingController.getInstance();
            SnackbarHolder callback = snackbar.holder;
            boolean shown;
            // Both checks run under the manager's lock: the snackbar counts as shown when it is
            // current or when the pending record refers to its holder.
            synchronized (manager.lock) {
                shown = manager.isCurrent(callback);
                if (!shown) {
                    PendingRecord next = (PendingRecord) manager.payload;
                    shown = next != null && next.callbackRef.get() == callback;
                }
            }
            // Dismiss on the main thread if the manager still tracks this snackbar
            if (shown) {
                Navigator.handler.post(new DismissRunnable(holder, 7));
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        // Runs after construction when this view is inflated from XML, so the children added by
        // the constructor's inflate are there to find.
        super.onFinishInflate();

        messageView = (MaterialTextView) findViewById(R.id.snackbar_text);
        actionButton = (MaterialButton) findViewById(R.id.snackbar_action);
        dismissButton = (MaterialButton) findViewById(R.id.dismiss_btn_action);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout while the listener is set starts animateViewIn, then passes null to
        // setOnLayoutChangeListener on the snackbar's layout.
        if (layoutChangeListener != null) {
            Navigator snackbar = (Navigator) ((CallbackAdapter) layoutChangeListener).target;
            snackbar.animateViewIn();
            snackbar.layout.setOnLayoutChangeListener(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first pass measures freely; a result wider than a positive maxWidth is measured
        // again at exactly maxWidth, e.g. 900 capped to 600.
        if (0 < maxWidth) {
            final int measuredWidth = getMeasuredWidth();
            if (measuredWidth > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        final int padding = getResources().getDimensionPixelSize(R.dimen.rounded_corner_radius);
        final int padding2 =
                getResources().getDimensionPixelSize(R.dimen.padding_right);

        // Wrapping is judged from the message's text layout after the first measure.
        boolean isMultiLineView = getMessageView().getLayout().getLineCount() > 1;
        boolean remeasure = false;

        // Stacked only when the text wraps and the action is wider than its cap. With radius 16
        // and padding_right 8: stacked gives 16 top and 8 bottom, one row gives 8 and 8, or 16 and
        // 16 when wrapped.
        if (isMultiLineView
                && maxActionWidth > 0
                && getActionView().getMeasuredWidth() > maxActionWidth) {
            if (updateLayout(LinearLayout.VERTICAL, padding, padding - padding2)) {
                remeasure = true;
            }
        } else {
            final int messagePadding = isMultiLineView ? padding : padding2;
            if (updateLayout(LinearLayout.HORIZONTAL, messagePadding, messagePadding)) {
                remeasure = true;
            }
        }
        // A second measure with the same, possibly capped, spec applies the new orientation or
        // padding.
        if (remeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }



    /**
     * Stored for onDetachedFromWindow, which casts it to CrosshairScreenHolder.
     */
    public void setOnAttachStateChangeListener(AttachStateListener listener) {
        this.attachStateListener = listener;
    }



    /**
     * Stored for onLayout, which casts it to CallbackAdapter.
     */
    public void setOnLayoutChangeListener(LayoutChangeListener listener) {
        this.layoutChangeListener = listener;
    }
}
