/*
 * Builds and drives one color-editing row. createView inflates the row layout and looks up its
 * card, title, hex label, preset spinner and three RGB sliders with their value labels. It stores
 * them in the public fields and wires the listeners. setColor later pushes a color into each
 * widget that exists: it selects the matching preset in the spinner, sets each slider from the
 * color's channel, tints the card, shows the hex text and records the color. setEnabledState
 * switches the widgets on or off together. Until createView succeeds the widget fields are null,
 * which is why setColor and setEnabledState check each one.
 */
package colorpicker;

import androidx.viewbinding.ViewBindings;

import format.ColorUtil;

import app.R;
import app.clicks.ClickHandler;
import app.clicks.SliderChangeHandler;
import z3.ui.ManualSelectSpinner;
import app.ui.adapter.CrosshairSpinnerAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.Arrays;
import java.util.List;

public final class ColorRowHolder
{
    public final Context context;

    public final String title;

    public final PickerCallback callback;

    public TextView titleLabel;

    public TextView colorLabel;

    public ManualSelectSpinner spinner;

    public MaterialCardView card;

    public com.google.android.material.slider.Slider redSlider;
    public com.google.android.material.slider.Slider greenSlider;
    public com.google.android.material.slider.Slider blueSlider;

    public TextView redValue;
    public TextView greenValue;
    public TextView blueValue;

    /**
     * Last color recorded for the row; setColor stores -1 here when the row is disabled, and
     * GapSpinnerListener overwrites it when a preset is picked.
     */
    public int color = Color.BLACK;

    public int redLevel;
    public int greenLevel;
    public int blueLevel;

    /**
     * A single handler instance that createView attaches to all three sliders.
     */
    public final SliderChangeHandler sliderListener = new SliderChangeHandler( this, 6 );

    public ColorRowHolder( Context context,
                           String title,
                           PickerCallback callback )
    {
        this.context = context;
        this.title = title;
        this.callback = callback;
    }

    /**
     * Inflates without a parent, so the caller must attach the returned layout; GapPanel adds it
     * to its container. Each required child is looked up in turn, and id tracks the one being
     * checked. On the first null, the break out of bb leaves id pointing at the missing view, and
     * the exception names that resource. Fields are assigned only after every lookup succeeds, so
     * a failed call leaves the holder's fields as they were.
     */
    public LinearLayout createView( LayoutInflater inflater )
    {

        View view = inflater.inflate( R.layout.layout_gap_color,
                null,
                false );

        int id = R.id.cv_color;

        bb:
        {
            MaterialCardView cvColor = ( MaterialCardView ) ViewBindings.findChildViewById( view, id );

            if ( cvColor == null )
            {
                break bb;
            }

            id = R.id.slider_b;

            Slider sliderCb = ( Slider ) ViewBindings.findChildViewById( view, id );

            if ( sliderCb == null )
            {
                break bb;
            }

            id = R.id.tv_b_value;

            TextView tvBValue = ( TextView ) ViewBindings.findChildViewById( view, id );

            if ( tvBValue == null )
            {
                break bb;
            }

            id = R.id.slider_g;

            Slider sliderCg = ( Slider ) ViewBindings.findChildViewById( view, id );

            if ( sliderCg == null )
            {
                break bb;
            }

            id = R.id.tv_g_value;

            TextView tvGValue = ( TextView ) ViewBindings.findChildViewById( view, id );

            if ( tvGValue == null )
            {
                break bb;
            }

            id = R.id.tv_color;

            TextView tvColor = ( TextView ) ViewBindings.findChildViewById( view, id );

            if ( tvColor == null )
            {
                break bb;
            }

            id = R.id.slider_r;

            Slider sliderCr = ( Slider ) ViewBindings.findChildViewById( view, id );

            if ( sliderCr == null )
            {
                break bb;
            }

            id = R.id.tv_r_value;

            TextView tvRValue = ( TextView ) ViewBindings.findChildViewById( view, id );

            if ( tvRValue == null )
            {
                break bb;
            }

            id = R.id.tv_title;

            TextView tvTitle = ( TextView ) ViewBindings.findChildViewById( view, id );

            if ( tvTitle == null )
            {
                break bb;
            }

            id = R.id.sp_color;

            ManualSelectSpinner spColor = ( ManualSelectSpinner ) ViewBindings.findChildViewById( view, id );

            if ( spColor == null )
            {
                break bb;
            }

            // The cast requires the root of layout_gap_color to be a LinearLayout.
            LinearLayout layout = ( LinearLayout ) view;

            titleLabel = tvTitle;
            colorLabel = tvColor;
            card = cvColor;
            spinner = spColor;
            redSlider = sliderCr;
            greenSlider = sliderCg;
            blueSlider = sliderCb;
            redValue = tvRValue;
            greenValue = tvGValue;
            blueValue = tvBValue;

            sliderCr.addOnChangeListener( sliderListener );
            sliderCg.addOnChangeListener( sliderListener );
            sliderCb.addOnChangeListener( sliderListener );

            tvTitle.setText( title );

            card.setOnClickListener( new ClickHandler( this, 23 ) );

            Context context = this.context;
            Resources res = context.getResources();
            int ints = R.array.preset_colors;

            // The same preset_colors array backs both the adapter and the selection listener, so
            // spinner position i maps to list item i; setColor re-reads the array to find a
            // matching index.
            String[] stringArray = res.getStringArray( ints );

            List<String> item = Arrays.asList( stringArray );

            CrosshairSpinnerAdapter adapter = new CrosshairSpinnerAdapter(
                    context,
                    item );
            spColor.setAdapter( adapter );

            AdapterView.OnItemSelectedListener itemListener =
            new GapSpinnerListener( 0,
                    this,
                    item
            );

            spColor.setOnItemSelectedListener( itemListener );

            // Called once the row is fully wired, just before returning; what it does depends on
            // the PickerCallback implementation.
            callback.onReset();

            return layout;
        }

        // Reached only through break bb, with id still holding the lookup that returned null.
        String resourceName = view.getResources().getResourceName( id );

        throw new NullPointerException(
                "Missing required view with ID: ".concat( resourceName ) );
    }

    /**
     * Finds the preset index by parsing each preset_colors entry and comparing whole ARGB ints, so
     * alpha must match too. For example, a color equal to the third entry selects index 2, and any
     * other color falls through to the fallback index. The sliders then get the 0–255 channel
     * values as floats.
     */
    public void setColor( int color,
                          boolean enabled )
    {
        if ( spinner != null )
        {
            String[] stringArray = context.getResources()
                    .getStringArray( R.array.preset_colors );

            int i = 0;

            bb:

            {
                loop:

                while ( i < stringArray.length )
                {
                    String str = stringArray[ i ];

                    // Color.parseColor throws IllegalArgumentException if a preset entry is not a
                    // parseable color.
                    int strCi = Color.parseColor( str );

                    if ( color != strCi ) {
                        i += 1;
                        continue loop;
                    }

                    // Leaving bb skips the fallback assignment, so i keeps the matching index.
                    break bb;
                }

                // index used when the color matches no preset
                i = 8;
            }

            spinner.setSelection( i, true );
        }

        if ( redSlider != null )
        {
            int red = Color.red( color );

            redSlider.setValue( (float) red );
        }

        if ( greenSlider != null )
        {
            int green = Color.green( color );

            greenSlider.setValue( ( float ) green );
        }

        if ( blueSlider != null )
        {
            int blue = Color.blue( color );

            blueSlider.setValue( (float)blue );
        }

        setEnabledState( enabled );

        if ( card != null ) {
            card.setCardBackgroundColor(color);
        }

        if ( colorLabel != null )
        {
            String s = ColorUtil.hexString( color );
            colorLabel.setText( s );
        }

        // When disabled the stored color is -1, not the color just shown in the widgets.
        this.color = enabled ? color : -1;
    }

    /**
     * The null checks let this run before createView has assigned the widgets.
     */
    public void setEnabledState( boolean enabled )
    {
        if ( card != null ) {
            card.setEnabled( enabled );
        }

        if ( spinner != null ) {
            spinner.setEnabled( enabled );
        }

        if ( redSlider != null ) {
            redSlider.setEnabled( enabled );
        }

        if ( greenSlider != null ) {
            greenSlider.setEnabled( enabled );
        }

        if ( blueSlider != null ) {
            blueSlider.setEnabled( enabled );
        }
    }
}
