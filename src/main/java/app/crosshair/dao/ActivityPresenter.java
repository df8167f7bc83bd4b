package app.crosshair.dao;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.R;

/**
 * Loading dialog of the custom crosshair list: a spinner and a message, shown while the editor
 * opens.
 */
public final class ActivityPresenter {
    public final Activity activity;
    public final Dialog dialog;
    public final TextView messageView;

    public ActivityPresenter(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        this.messageView = content.findViewById(R.id.loading_message);
        dialog.setContentView(content);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
