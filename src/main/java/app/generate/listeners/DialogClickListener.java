/*
 * Dialog button handler for the generate screen, with its behaviour chosen by kind. Kind 0
 * refreshes the editing panels. Every other kind returns the current crosshair to the caller and
 * closes the screen.
 */
package app.generate.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.crosshair2.DotPanel;
import app.crosshair2.ImageStyleControls;
import app.crosshair2.InnerLinesPanel;
import app.crosshair2.RingStyleControls;

import z3.fragment.GenerateActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final GenerateActivity activity;
    public final int kind;

    public DialogClickListener(GenerateActivity generateActivity, int kind) {
        this.kind = kind;
        this.activity = generateActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GenerateActivity generateActivity = this.activity;
        switch(this.kind) {
            case 0:
            // Each panel is rebound only if it has been created; a null panel is skipped, so kind
            // 0 is harmless before all panels exist.
            InnerLinesPanel innerLinesPanel = generateActivity.colorSelector;
            if (innerLinesPanel != null) {
                innerLinesPanel.bindInnerLines();
            }
            DotPanel dotPanel = generateActivity.positionSelector;
            if (dotPanel != null) {
                dotPanel.bindDotSettings();
            }
            RingStyleControls ringStyleControls = generateActivity.lengthSelector;
            if (ringStyleControls != null) {
                ringStyleControls.bindRingStyle();
            }
            ImageStyleControls imageStyleControls = generateActivity.thicknessSelector;
            if (imageStyleControls != null) {
                imageStyleControls.bindImageStyle();
            }
            break;

            default:
            int i2 = GenerateActivity.TYPE_ELEMENTS;
            generateActivity.getClass();
            Intent intent = new Intent();
            // The crosshair goes back under the "settings" extra with result code 599. setResult
            // must come before finish for the caller to receive it.
            intent.putExtra("settings", generateActivity.crosshair);
            generateActivity.setResult(599, intent);
            generateActivity.finish();
        }
    }
}
