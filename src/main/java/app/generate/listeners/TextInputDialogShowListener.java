/*
 * Once a text-input dialog is shown, colors its positive button and takes over its clicks with an
 * action listener. That listener receives the screen, the text field and the dialog.
 */
package app.generate.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import app.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui2.ActionClickListener;
import androidx.appcompat.app.AlertDialog;

import z3.fragment.GenerateActivity;

public final class TextInputDialogShowListener implements DialogInterface.OnShowListener {
    public final GenerateActivity activity;
    public final TextInputEditText editText;
    public final AlertDialog dialog;

    public TextInputDialogShowListener(GenerateActivity generateActivity, AlertDialog dialog, TextInputEditText textInputEditText) {
        this.activity = generateActivity;
        this.dialog = dialog;
        this.editText = textInputEditText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = GenerateActivity.TYPE_ELEMENTS;
        GenerateActivity activity = this.activity;
        AlertDialog buttonDialog = this.dialog;
        Button button = buttonDialog.getButton(-1);
        TextInputEditText textInputEditText = this.editText;
        // Red text marks edit mode; otherwise the idle action color is used.
        button.setTextColor(activity.getColor(activity.editMode ? android.R.color.holo_red_light : R.color.idle_action));
        // Setting the listener on the button itself replaces the dialog's default handler, so a
        // click no longer dismisses the dialog automatically. The dialog is passed along so the
        // listener can act on it.
        button.setOnClickListener(new ActionClickListener(activity, 3, textInputEditText, buttonDialog));
    }
}
