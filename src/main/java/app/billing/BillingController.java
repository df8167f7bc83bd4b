package app.billing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui2.ActionClickListener;
import app.ui2.DialogButtonListener;
import app.ui2.Navigator;
import app.ui2.StateCallback;

/**
 * Shows a state of a screen in a top snackbar over view. The snackbar's buttons pass their code to
 * pending. States: 4 loading, 5 an update to download, 6 a feature for subscribers.
 */
public final class BillingController {
    public final Context activity;
    public final View view;
    public final StateCallback pending;
    public Navigator navigator;

    public BillingController(Context activity, View view, StateCallback callback) {
        this.activity = activity;
        this.view = view;
        this.pending = callback;
    }

    public final void showState(int state) {
        if (this.navigator == null) {
            this.navigator = new Navigator((ViewGroup) this.view);
        }
        Navigator nav = this.navigator;
        switch (state) {
            case 4:
                nav.setText("Loading crosshairs...");
                nav.setAction("", false, null);
                break;
            case 5:
                nav.setText("New crosshairs are available");
                // The button turns the message into the progress line and sends 5.
                nav.setAction("Update", false, new ActionClickListener(this, 0, nav, nav.layout.getMessageView()));
                break;
            case 6:
                nav.setText("Backlit glow is for subscribers");
                nav.setAction("Subscribe", true, new DialogButtonListener(this, 0));
                break;
            default:
                return;
        }
        nav.show();
    }

    /**
     * Replaces the message of the shown state, for example with a progress line.
     */
    public final void showStateMessage(int state, String message) {
        if (this.navigator == null) {
            showState(state);
        }
        this.navigator.setText(message);
        this.navigator.setAction("", false, null);
    }
}
