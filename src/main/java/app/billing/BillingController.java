package app.billing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui2.ActionClickListener;
import app.ui2.DialogButtonListener;
import app.ui2.Navigator;
import app.ui2.StateCallback;

/**
 * Built with a screen, it shows a state of that screen in a top snackbar over view; the
 * snackbar's buttons pass their code to pending. States: 4 loading, 5 an update to download, 6 a
 * feature for subscribers. Built with a row's views, it holds an app switch row. listener hears the
 * products a billing query found.
 */
public final class BillingController {
    public Context activity;
    public View view;
    public StateCallback pending;
    public Navigator navigator;
    public Object listener;

    public int kind;
    public View rootView;
    public View iconView;
    public View titleView;
    public View switchView;

    public BillingController(Context activity, View view, StateCallback callback) {
        this.activity = activity;
        this.view = view;
        this.pending = callback;
    }

    public BillingController(View rootView, View iconView, View titleView, View switchView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.switchView = switchView;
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
