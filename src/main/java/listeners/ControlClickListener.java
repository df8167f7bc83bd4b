package listeners;

import android.content.Intent;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import z3.activity.settings.floating.FloatingMiniCircleActivity;

/**
 * Clicks on the mini circle screen. kind 0 is the colour button (preset colour menu), 1 the colour
 * card (colour picker), 2 a locked control (billing), 3 the image row (image picker, request 1).
 */
public final class ControlClickListener implements View.OnClickListener {
    public final FloatingMiniCircleActivity activity;
    public final int kind;

    public ControlClickListener(FloatingMiniCircleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.colorTypePopupMenu(view);
                return;
            case 1: {
                ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(activity.selectedColor).create();
                dialog.setColorPickerDialogListener(new MenuItemClickListener(activity));
                dialog.show(activity.getSupportFragmentManager(), "circle_color");
                return;
            }
            case 2:
                activity.openBillingActivity();
                return;
            default: {
                // onActivityResult hands the picked image to CropActivity
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 1);
            }
        }
    }
}
