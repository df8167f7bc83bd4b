// Stands in for the colour picker library's dialog internals (its preset and shade state), used only by the merged library branches of ClickHandler2 and OptionClickListener.
package picker;

import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

public class ConfirmDialog extends DialogFragment {
    public int selectedColor;
    public boolean livePreview;
    public ColorPresetAdapter presetAdapter;
    public LinearLayout shadesLayout;

    /**
     * Takes the colour as the dialog's answer.
     */
    public void confirmColor(int color) {
        this.selectedColor = color;
    }

    /**
     * Shows the colour without choosing it.
     */
    public void previewColor(int color) {
        this.selectedColor = color;
    }
}
