/*
 * Handles clicks on the option rows of an AppListAdapter. Index 0 clears the selection through the
 * adapter's AppPickerDialog, and any other index opens an app-list fragment over that dialog. Both
 * branches do nothing when the adapter has no picker.
 */
package app.ui.adapter;

import app.callback.AppPickerDialog;

import android.view.View;

import z3.activity.MainActivity;

public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final AppListAdapter owner;

    public OptionClickListener(AppListAdapter owner, int n) {
        this.index = n;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppPickerDialog appPickerDialog;
        switch (this.index) {
            case 0:
                appPickerDialog = (AppPickerDialog) this.owner.picker;
                if (appPickerDialog != null) {
                    // Passing null selects no app.
                    appPickerDialog.selectApp(null);
                }
                return;
            default:
                appPickerDialog = (AppPickerDialog) this.owner.picker;
                if (appPickerDialog != null) {
                    // Caches the hosting MainActivity on first use; requireContext throws
                    // IllegalStateException if the dialog is not attached to a context.
                    if (appPickerDialog.activity == null) {
                        appPickerDialog.activity = (MainActivity) appPickerDialog.requireContext();
                    }
                    new AppPickerDialog.AppListFragment(appPickerDialog).show(appPickerDialog.getChildFragmentManager(), "this");
                }
        }
    }
}
