package actions;

import android.content.DialogInterface;

/**
 * Negative button of the editor's delete (kind 2) and reset (kind 1) dialogs and of the report
 * screen's permission dialog (kind 0): each only closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
