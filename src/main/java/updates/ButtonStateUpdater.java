package updates;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

import app.callback.TaskRunnable;
import z3.billing.BillingActivity;

/**
 * The subscription screen's feedback while the store works: the purchase button waits during a
 * purchase, and messages show as toasts on the main thread.
 */
public final class ButtonStateUpdater {
    public final Context context;
    public final MaterialButton button;

    public ButtonStateUpdater(BillingActivity activity, MaterialButton button) {
        this.context = activity;
        this.button = button;
    }

    public void showProgress() {
        button.setEnabled(false);
    }

    public void hideProgress() {
        button.setEnabled(true);
    }

    public void showMessage(String message) {
        ((BillingActivity) context).runOnUiThread(new TaskRunnable(18, this, message));
    }
}
