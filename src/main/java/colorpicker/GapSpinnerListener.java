/*
 * Handles spinner selections in two modes chosen by kind. Kind 0 treats target as a ColorRowHolder
 * and payload as its list of preset color strings. It copies the chosen preset's channels into the
 * RGB sliders, stores the preset as the row's color and writes its color name into the selected
 * view's label. Any other kind treats target as a GapPanel and payload as a Dispatcher. It sets a
 * single- or double-side outline on the panel's TransitionHelper and enables the dispatcher's
 * secondary slider only for single side.
 */
package colorpicker;

import format.ColorUtil;

import app.R;
import app.crosshair.view.OutlineType;
import app.ui3.Dispatcher;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.List;

public final class GapSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Object target;

    public final int kind;

    public final Object payload;

    public GapSpinnerListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private final void onBlankSelected(AdapterView<?> adapterView) {
    }

    private final void onOtherSelected(AdapterView<?> adapterView) {
    }

    /**
     * Position i indexes payload directly, so the list must be the same one given to the spinner's
     * adapter.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                ColorRowHolder colorRowHolder = (ColorRowHolder) obj;
                obj = this.payload;
                List list = (List) obj;
                obj = colorRowHolder.redSlider;
                // The string is parsed again for each channel and must be in a format
                // Color.parseColor accepts.
                int parsed = Color.parseColor((String) list.get(i));
                int level = Color.red(parsed);
                ((Slider) obj).setValue((float) level);
                obj = colorRowHolder.greenSlider;
                parsed = Color.parseColor((String) list.get(i));
                parsed = Color.green(parsed);
                ((Slider) obj).setValue((float) parsed);
                obj = colorRowHolder.blueSlider;
                parsed = Color.parseColor((String) list.get(i));
                parsed = Color.blue(parsed);
                ((Slider) obj).setValue((float) parsed);
                colorRowHolder.color = parsed = Color.parseColor((String) list.get(i));
                obj = colorRowHolder.spinner;
                if (obj == null) break;
                view = ((AdapterView) obj).getSelectedView();
                if (view == null) break;
                view = view.findViewById(R.id.tv_select);
                level = colorRowHolder.color;
                Context context = colorRowHolder.context;
                obj = ColorUtil.colorName(level, context);
                ((TextView) view).setText((CharSequence) obj);
                break;
            default:
                obj = this.payload;
                Dispatcher dispatcher = (Dispatcher) obj;
                obj = this.target;
                GapPanel gapPanel = (GapPanel) obj;
                // Positions other than 0 and 1 change nothing.
                if (i == 0) {
                    gapPanel.callback.setColorValue(OutlineType.SINGLE_SIDE);
                    obj = dispatcher.secondary;
                    ((Slider) obj).setEnabled(true);
                    break;
                }
                if (i == 1) {
                    gapPanel.callback.setColorValue(OutlineType.DOUBLE_SIDE);
                    obj = dispatcher.secondary;
                    ((Slider) obj).setEnabled(false);
                    return;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int i = this.kind;
    }
}
