/*
 * Sets the preview's outer-line rotation direction from a radio group. shape_option_first picks
 * LEFT_SIDE and shape_option_second picks RIGHT_SIDE; any other id changes nothing.
 */
package app.crosshair2;

import app.R;

import app.crosshair.view.RotationDirection;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import z3.fragment.GenerateActivity;

public final class OuterRotationDirectionListener implements RadioGroup.OnCheckedChangeListener {

    public final ImageStyleControls owner;

    public OuterRotationDirectionListener(ImageStyleControls owner) {
        this.owner = owner;
    }


    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        boolean isChecked = radioButton.isChecked();
        // The owner's owner is cast to GenerateActivity without a null check, so it must be set
        // before the group fires.
        if (isChecked && checkedId == R.id.shape_option_first) {
            ((GenerateActivity)owner.owner).previewView.setOuterLinesRotationAniDirection(RotationDirection.LEFT_SIDE);
        } else if(radioButton.isChecked() && checkedId == R.id.shape_option_second){
            ((GenerateActivity)owner.owner).previewView.setOuterLinesRotationAniDirection(RotationDirection.RIGHT_SIDE);
        }
    }



}
