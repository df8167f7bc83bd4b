/*
 * Fills a gap-settings panel from a GapSettings value. The toggle, spinner, sliders, inflater and
 * container fields are never assigned in this class, yet bind dereferences sideToggle, the three
 * sliders, inflater and container without checks, so they must be set first. bind checks the
 * enable or disable button, selects single or double side and passes the parsed outline type to
 * the TransitionHelper. It then clamps width and offset into their sliders' ranges and builds a
 * new ColorRowHolder whose view it appends to container. setEnabledState switches the two side
 * buttons and their group.
 */
package colorpicker;

import overlay.OverlayChecker;

import app.R;
import app.callback.ToggleCheckListener;
import app.clicks.SliderChangeHandler;
import app.crosshair.view.OutlineType;
import app.transition.TransitionHelper;
import z3.ui.ManualSelectSpinner;

import handlers.RewardExpiryCallback;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

public final class GapPanel
{
    public final android.content.Context context;

    public final TransitionHelper callback;

    public MaterialButtonToggleGroup sideToggle;

    public ManualSelectSpinner sideSpinner;

    public Slider gapWidthSlider;

    public Slider gapOffsetSlider;

    public Slider gapCountSlider;

    public TextView sideLabel;

    public TextView gapLabel;

    public TextView gapWidthLabel;

    public LayoutInflater inflater;

    public ColorRowHolder colorRow;

    public FrameLayout container;

    public final SliderChangeHandler sliderChangeListener = new SliderChangeHandler( this, 7 );

    public final ToggleCheckListener toggleListener = new ToggleCheckListener( this, 4 );

    public GapPanel( Context context,
                     TransitionHelper callback )
    {
        this.context = context;
        this.callback = callback;
    }


    public void bind( GapSettings settings )
    {
        MaterialButtonToggleGroup toggle = sideToggle;

        // The enabled flag picks which of the two toggle buttons is checked.
        int id = settings.enabled
                ? R.id.iv_enable
                : R.id.iv_disable;

        toggle.check( id );

        if ( sideSpinner != null )
        {
            boolean enabled = settings.enabled;

            sideSpinner.setEnabled( enabled );

            String crossHairType = settings.gapType;

            if ( sideSpinner != null )
            {
                View spinner = sideSpinner.getSelectedView();
                if ( spinner != null )
                {
                    TextView textView = spinner.findViewById(
                            R.id.tv_select );

                    // Writes straight into the selected view's tv_select label, using the same
                    // single-or-double decision as the selection index below.
                    String value =
                            OverlayChecker.parseOutlineType( crossHairType )
                            == OutlineType.SINGLE_SIDE
                            ? "Single Side"
                            : "Double Side";

                    textView.setText( ( CharSequence ) value );
                }
            }

            // Index 0 means single side and 1 means double side, the same mapping
            // GapSpinnerListener's default branch uses.
            int crossHairType2 = ( OverlayChecker.parseOutlineType( crossHairType )
                                   == OutlineType.SINGLE_SIDE ) ? 0 : 1;

            sideSpinner.setSelection( crossHairType2, true );
        }

        // With a null gapType this step is skipped and the helper keeps whatever outline type it
        // had.
        if ( settings.gapType != null )
        {
            OutlineType type = OverlayChecker.parseOutlineType( settings.gapType );

            TransitionHelper callback = this.callback;

            callback.setColorValue( type );
        }

        // The offset slider is usable only when both the panel and gap width are enabled.
        boolean enabled = settings.enabled
                          && settings.gapWidthEnabled;

        gapOffsetSlider.setEnabled( enabled );

        boolean gapWidthEnabled = settings.enabled;

        boolean gapOffsetLevel = gapWidthEnabled
                                 && ( settings.gapWidthEnabled );

        StringBuilder builder = new StringBuilder(
                "gapWidthEnabled " );
        String gapWidthLevel = builder.append( gapOffsetLevel )
                .toString();
        Log.e( "gap",
                gapWidthLevel );

        gapCountSlider.setValue( settings.gapCount );

        // Keeps the width inside the slider's [valueFrom, valueTo] range, which Material Slider
        // requires. For example, with a range of 0–20, a width of 35 becomes 20 and -3 becomes 0.
        if (
                settings.gapWidth
                > gapWidthSlider.getValueTo()
        ) {
            gapWidthSlider.setValue(
                    gapWidthSlider.getValueTo()
            );
        } else {
            gapWidthSlider.setValue(
                    Math.max(
                            settings.gapWidth,
                            gapWidthSlider.getValueFrom()
                    )
            );
        }

        // The offset is clamped the same way as the width.
        float offset = settings.gapOffset;

        if ( offset > gapOffsetSlider.getValueTo() ) {
            gapOffsetSlider.setValue(
                    gapOffsetSlider.getValueTo()
            );
        } else {
            gapOffsetSlider.setValue(
                    Math.max(
                            offset,
                            gapOffsetSlider.getValueFrom()
                    )
            );
        }

        Context context = this.context;

        int targets = R.string.crossType;

        String string = context.getString( targets );

        int someObj = 25;

        // Each bind call builds a new ColorRowHolder and adds its view to container; colorRow then
        // points at the newest row.
        ColorRowHolder row = new ColorRowHolder(
                context,
                string,
                new RewardExpiryCallback( this,
                        someObj,
                        settings,
                        false ) );
        colorRow = row;

        LayoutInflater inflater = this.inflater;

        // Throws NullPointerException if the row layout lacks any required view.
        LinearLayout layout = row.createView( inflater );

        container.addView( layout );
    }

    /**
     * Needs the toggle group to hold at least two children, the enable and disable buttons that
     * bind checks.
     */
    public void setEnabledState( boolean enabled )
    {
        ViewGroup toggle = sideToggle;

        if ( toggle != null )
        {
            toggle.getChildAt( 0 )
                    .setEnabled( enabled );
            toggle.getChildAt( 1 )
                    .setEnabled( enabled );

            toggle.setEnabled( enabled );
        }
    }
}
