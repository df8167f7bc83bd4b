package app.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

import app.R;
import app.clicks.ClickHandler;
import app.manager.BillingController;
import app.tsnackbar.TSnackBar$SnackbarLayout;

/**
 * A snackbar that slides in at the top of its parent. The snackbar manager decides when it shows
 * and hides; holder is the token the manager knows it by.
 */
public final class Navigator {
    /**
     * Shown until dismissed.
     */
    public static final int LENGTH_INDEFINITE = -2;
    /**
     * Runs the manager's show (what 0) and hide (what 1) messages on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback());

    public final ViewGroup parent;
    public final Context context;
    public final TSnackBar$SnackbarLayout layout;
    public final SnackbarHolder holder;
    public int duration = LENGTH_INDEFINITE;

    public Navigator(ViewGroup parent) {
        this.parent = parent;
        this.context = parent.getContext();
        this.layout = (TSnackBar$SnackbarLayout) LayoutInflater.from(this.context).inflate(R.layout.tsnackbar_layout, parent, false);
        this.holder = new SnackbarHolder(this);
        // The close button dismisses with event 3, as a manual dismiss.
        this.layout.getDismissBtnActionView().setOnClickListener(new ClickHandler(this, 5));
    }

    public final void setText(CharSequence text) {
        this.layout.getMessageView().setText(text);
    }

    /**
     * An empty text or no listener hides the action button.
     */
    public final void setAction(String text, boolean dismissOnClick, View.OnClickListener listener) {
        MaterialButton actionView = this.layout.getActionView();
        if (TextUtils.isEmpty(text) || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new ChainedClickListener(this, listener, dismissOnClick));
        }
    }

    public final void show() {
        BillingController.getInstance().show(this.duration, this.holder);
    }

    public final void dispatchDismiss(int event) {
        BillingController.getInstance().dismiss(this.holder, event);
    }

    /**
     * Slides the layout down from above its top edge; the transition fades the text in.
     */
    public final void animateViewIn() {
        this.layout.setTranslationY(-this.layout.getHeight());
        ViewCompat.animate(this.layout).translationY(0.0F).setDuration(250L)
                .setListener(new SnackbarTransition(this)).start();
    }

    public final void onViewHidden() {
        BillingController.getInstance().onDismissed(this.holder);
        ViewGroup viewParent = (ViewGroup) this.layout.getParent();
        if (viewParent != null) {
            viewParent.removeView(this.layout);
        }
    }
}
