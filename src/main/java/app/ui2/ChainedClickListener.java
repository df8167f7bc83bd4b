/*
 * Wraps another click listener: a click runs it first and then, when dismissOnClick is set, asks
 * the navigator to dispatch a dismiss with code 1.
 */
package app.ui2;

import android.view.View;

public final class ChainedClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final boolean dismissOnClick;
    public final Navigator snackbar;

    public ChainedClickListener(Navigator navigator, View.OnClickListener onClickListener, boolean dismissOnClick) {
        this.snackbar = navigator;
        this.listener = onClickListener;
        this.dismissOnClick = dismissOnClick;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Navigator navigator = this.snackbar;
        // This getClass() only makes a null navigator throw before the wrapped listener runs.
        navigator.getClass();
        this.listener.onClick(view);
        if (this.dismissOnClick) {
            navigator.dispatchDismiss(1);
        }
    }
}
