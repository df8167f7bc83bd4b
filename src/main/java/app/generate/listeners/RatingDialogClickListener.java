/*
 * Click handler for the rating dialog, chosen by kind. Kind 0 sends the user to the app's store
 * listing; every other kind opens ReportIssueActivity. Each branch sets "isRated" to true in the
 * main activity's preferences when callbacks are attached, then dismisses the dialog.
 */
package app.generate.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.main.MainActivityCallbacks;

import z3.activity.MainActivity;
import z3.activity.ReportIssueActivity;

public final class RatingDialogClickListener  implements View.OnClickListener{
    public final RatingDialog dialog;
    public final int kind;

    public RatingDialogClickListener(RatingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialog dialog = this.dialog;
        switch(kind) {
            case 0:
            // The market URI names this app's own package, so the store opens at its listing.
            Uri parse = Uri.parse("market://details?id=" + dialog.context.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            try {
                dialog.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(dialog.context, "Google Play Store not found", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
            MainActivityCallbacks mainActivityCallbacks = dialog.callbacks;
            if (mainActivityCallbacks != null) {
                int i = MainActivity.DEFAULT_TAB;
                // apply writes the flag asynchronously; when callbacks are null the write is
                // skipped silently.
                mainActivityCallbacks.activity.prefs.editor.putBoolean("isRated", true).apply();
            }
            dialog.dismiss();
            break;
            case 1:
            dialog.startActivity(new Intent(dialog.context, ReportIssueActivity.class));
            MainActivityCallbacks mainActivityCallbacks2 = dialog.callbacks;
            if (mainActivityCallbacks2 != null) {
                int i2 = MainActivity.DEFAULT_TAB;
                mainActivityCallbacks2.activity.prefs.editor.putBoolean("isRated", true).apply();
            }
            dialog.dismiss();
            break;
            default:
            dialog.getClass();
            dialog.startActivity(new Intent(dialog.context, ReportIssueActivity.class));
            MainActivityCallbacks mainActivityCallbacks3 = dialog.callbacks;
            if (mainActivityCallbacks3 != null) {
                int i3 = MainActivity.DEFAULT_TAB;
                mainActivityCallbacks3.activity.prefs.editor.putBoolean("isRated", true).apply();
            }
            dialog.dismiss();
        }
    }
}
