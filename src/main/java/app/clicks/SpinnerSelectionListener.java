/*
 * One AdapterView selection listener serves several spinners: the int given at construction picks
 * a branch and the Object is cast to that branch's owner. Branches store the chosen background
 * category and refresh its images, call setListSelectionHidden(false) on the owner's list, commit
 * a drop-down preference value through its change listener, apply a dot shape to the preview with
 * a subscription check for heart shapes, and set the ring above or below. Only the dot-shape
 * branch reacts to nothing being selected, restoring the saved shape.
 */
package app.clicks;

import app.crosshair.view.DotType;
import app.crosshair.view.DotTypeItem;
import app.crosshair.view.RingPosition;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;

import m.o0_2;
import m.y0_2;

import enums.EnumUtils;

import app.CrossHairSettings;
import z3.billing.BillingActivity;
import app.crosshair2.DotPanel;
import app.crosshair2.RingStyleControls;
import z3.fragment.GenerateActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{

    /**
     * Branch selector: 0 background category, 1 list selection, 2 drop-down preference, 3 dot
     * shape, any other value ring position; object must be the type that branch casts to.
     */
    public final int subtypes;
    public final Object object;

    public SpinnerSelectionListener(Object object, int subtypes) {
        this.subtypes = subtypes;
        this.object = object;
    }

    private void onBackgroundTypeCleared(AdapterView parent) {}

    private void onPopupItemCleared(AdapterView parent) {}

    private void onPreferenceItemCleared(AdapterView parent) {}

    private void onRingPositionCleared(AdapterView parent) {}

    // Stores the chosen background category and shows its images
    private void handleFirstSelection(int position) {
        CrosshairFragment fragment = (CrosshairFragment) object;
        CrossHairSettings settings = fragment.settings;

        // EnumUtils.values(3) maps the spinner position to a type code; only codes 1 to 3 have
        // names here, and any other code reaches throw null, which raises a NullPointerException.
        int type = EnumUtils.values(3)[position];
        String typeName;
        if (type == 1) {
            typeName = "ELEMENTS";
        } else if (type == 2) {
            typeName = "NATURE";
        } else if (type == 3) {
            typeName = "STARS";
        } else {
            throw null;
        }
        // The name is saved before the images are refreshed, and the spinner position is passed on
        // unchanged.
        settings.editor.putString("selectedDashEnumType", typeName).apply();

        fragment.updateBackgroundImages(position);
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (subtypes) {
            case 0: handleFirstSelection(position); break;
            case 1:
                // INVALID_POSITION is -1; only a real selection un-hides the list selection, and a
                // null list is skipped.
                if (position != AdapterView.INVALID_POSITION) {
                    o0_2 dropDownList = ((y0_2) object).d;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                break;

            case 2:
                // The position indexes getEntryValues(), so entries and values must line up. The
                // value is stored only when it differs from the current one and callChangeListener
                // accepts it; choosing the already selected entry does nothing.
                if (position >= 0) {
                    ListPreference preference = ((DropDownPreference) object);
                    String value = preference.getEntryValues()[position].toString();
                    if (!value.equals(preference.getValue()) && preference.callChangeListener(value)) {
                        preference.setValue(value);
                    }
                }
                break;

            case 3:
                // The spinner's items are DotTypeItem wrappers, so the shape comes from the
                // selected item's dotType field.
                DotType type = ((DotTypeItem) parent.getItemAtPosition(position)).dotType;
                ((DotPanel) object).dotShape = type;

                // Heart dots are only available with a subscription
                if (type == DotType.HEART || type == DotType.HEART_FILLED) {
                    // Subscribers get the heart shape on the preview; others have the spinner
                    // reset to the saved crosshair's dot type, or index 0 without a crosshair, and
                    // BillingActivity is opened.
                    if (CrossHairSettings.getInstance().isSubscribed()) {
                        if (((DotPanel) object).owner != null) {
                            ((GenerateActivity) ((DotPanel) object).owner).previewView.setDotType(((DotPanel) object).dotShape);
                        }

                        ((DotPanel) object).dotLineWidthSlider.setEnabled(
                                ((DotPanel) object).dotShape != DotType.SQUARE_FILLED
                                        && ((DotPanel) object).dotShape != DotType.TRIANGLE_FILLED
                                        && ((DotPanel) object).dotShape != DotType.STAR_FILLED
                                        && ((DotPanel) object).dotShape != DotType.CIRCLE_FILLED
                        );

                    } else {
                        ((DotPanel) object).dotTypeSpinner.setSelection(((DotPanel) object).crosshair != null ?
                                ((DotPanel) object).indexOfDotType(DotTypeItem.fromName(((DotPanel) object).crosshair.dotType)) : 0);
                        ((DotPanel) object).context.startActivity(new Intent(((DotPanel) object).context, BillingActivity.class));
                    }

                } else {
                    // Non-heart shapes need no subscription; as in the subscribed heart path, the
                    // line-width slider is disabled only for the four filled shapes and enabled
                    // for all others.
                    if (((DotPanel) object).owner != null) {
                        ((GenerateActivity) ((DotPanel) object).owner).previewView.setDotType(type);
                    }

                    ((DotPanel) object).dotLineWidthSlider.setEnabled(
                            ((DotPanel) object).dotShape != DotType.SQUARE_FILLED
                                    && ((DotPanel) object).dotShape != DotType.TRIANGLE_FILLED
                                    && ((DotPanel) object).dotShape != DotType.STAR_FILLED
                                    && ((DotPanel) object).dotShape != DotType.CIRCLE_FILLED
                    );
                }
                break;

            default:
                // Position 0 puts the ring above, 1 below; any other position leaves the preview
                // as it was.
                if (position == 0) {
                    ((GenerateActivity) ((RingStyleControls) object).owner).previewView.setRingType(RingPosition.ABOVE);

                } else if (position == 1){
                    ((GenerateActivity) ((RingStyleControls) object).owner).previewView.setRingType(RingPosition.BELOW);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        switch (subtypes) {
            // With no selection the shape falls back to the saved crosshair's dot type, or
            // SQUARE_FILLED without a crosshair, and the spinner is moved to match.
            case 3:
                ((DotPanel) object).dotShape = DotTypeItem.fromName(((DotPanel) object).crosshair != null ?
                        ((DotPanel) object).crosshair.dotType : "SQUARE_FILLED");

                ((DotPanel) object).dotTypeSpinner.setSelection(((DotPanel) object).indexOfDotType(((DotPanel) object).dotShape));
                break;
        }
    }
}
