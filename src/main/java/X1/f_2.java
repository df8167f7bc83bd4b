package X1;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import z3.activity.ReportIssueActivity;

/**
 * Button of the report screen's permission dialog (kind 1): opens the app's page in the system
 * settings, where the storage permission can be granted.
 */
public final class f_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReportIssueActivity activity = (ReportIssueActivity) target;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
