package app.generate;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import preview.CrosshairResult;
import z3.fragment.GenerateActivity;

/**
 * What the name check (BackgroundTask kind 1) needs once it knows whether the name is free: the
 * editor, the name field for the error, the crosshair to save and the dialog to close.
 */
public final class SaveNameCallback {
    public final GenerateActivity activity;
    public final TextInputEditText editText;
    public final CrosshairResult result;
    public final AlertDialog dialog;

    public SaveNameCallback(GenerateActivity activity, TextInputEditText editText, CrosshairResult result, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.result = result;
        this.dialog = dialog;
    }
}
