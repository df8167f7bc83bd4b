/*
 * Styles an alert dialog's positive button once the dialog is shown and its buttons exist. Kind 0
 * only recolors the text; any other kind turns the button into a red delete button with an icon.
 */
package app.generate.listeners;

import android.content.DialogInterface;
import android.content.res.ColorStateList;

import app.R;
import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import z3.fragment.GenerateActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final GenerateActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public DialogShowListener(GenerateActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog buttonDialog = this.dialog;
        GenerateActivity activity = this.activity;
        switch(this.kind) {
            case 0:
            int i = GenerateActivity.TYPE_ELEMENTS;
            activity.getClass();
            // Button -1 is the positive button. getButton returns it only after the dialog is
            // shown, which is why this runs in onShow.
            buttonDialog.getButton(-1).setTextColor(activity.getColor(android.R.color.holo_red_light));
            break;
            default:
            int i2 = GenerateActivity.TYPE_ELEMENTS;
            activity.getClass();
            // The cast assumes the dialog uses Material buttons; any other button type throws
            // ClassCastException here.
            MaterialButton materialButton = (MaterialButton) buttonDialog.getButton(-1);
            materialButton.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_delete));
            materialButton.setIconTint(ColorStateList.valueOf(activity.getColor(R.color.editor_delete_red)));
            materialButton.setTextColor(activity.getColor(R.color.editor_delete_red));
        }
    }
}
