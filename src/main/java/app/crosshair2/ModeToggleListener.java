package app.crosshair2;

import app.R;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener;

import overlay2.CrosshairDialogFragment;

import z3.fragment.GenerateActivity;

/**
 * progress 0 handles the outer lines' on/off group (on is image_button_one); any other value
 * handles the rotation start (image_button_three) and stop (image_button_four) group.
 */
public final class ModeToggleListener implements OnButtonCheckedListener {
    public final int progress;
    public final ImageStyleControls owner;
    public ModeToggleListener(ImageStyleControls owner,int progress) {
        this.progress = progress;this.owner = owner;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (progress){
            case 0:
                MaterialButton button = group.findViewById(checkedId);
                // Only the checked event applies the mode. The unchecked event just clears that
                // button's background, so together the two events recolour both buttons.
                if (isChecked) {
                    button.setBackgroundColor(owner.context.getColor(R.color.md_theme_primary));
                    // Any checked button other than the on button turns the outer lines off.
                    boolean shouldEnable = (checkedId == R.id.image_button_one);
                    if(owner.colorGroup!=null){
                        // colorGroup must have at least two children, since getChildAt returns
                        // null past the end.
                        owner.colorGroup.getChildAt(0).setEnabled(shouldEnable); // Enable/disable the first child
                        owner.colorGroup.getChildAt(1).setEnabled(shouldEnable); // Enable/disable the second child
                        owner.colorGroup.setEnabled(shouldEnable);
                    }
                    if(owner.owner!=null){
                        ((GenerateActivity)owner.owner).previewView.setEnableOuterLines(shouldEnable);
                    }
                    owner.setOuterLinesEnabled(shouldEnable);
                    if(owner.colorRow!=null){
                        owner.colorRow.setEnabledState(shouldEnable);
                    }
                    if (owner.outlinePanel != null) {
                        owner.outlinePanel.setEnabledState(shouldEnable);
                    }
                } else {
                    button.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            default:
                MaterialButton button1 = group.findViewById(checkedId);
                // A start takes effect only for a subscriber, and it keeps the current speed.
                // Otherwise rotation is stopped, start stays enabled and a CrosshairDialogFragment
                // is shown.
                if (isChecked && checkedId == R.id.image_button_three) {
                    if(owner.settings.isSubscribed()){
                        ((GenerateActivity)owner.owner).previewView.startOuterLinesRotation(((GenerateActivity)owner.owner).previewView.getOuterLinesRotationAniSpeed(),true);
                        if(owner.shapeGroup!=null){
                            owner.shapeGroup.getChildAt(0).setEnabled(true);
                            owner.shapeGroup.getChildAt(1).setEnabled(true);
                            owner.shapeGroup.setEnabled(true);
                        }
                        owner.rotateStopView.setEnabled(true);
                        button1.setBackgroundColor(owner.context.getColor(R.color.md_theme_primary));
                        // Child 0 of the group is used as the start button and child 1 as the stop
                        // button.
                        group.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
                        owner.rotateStartView.setEnabled(false);
                    }else{
                        owner.rotateStartView.setEnabled(true);
                        owner.rotateStopView.setEnabled(false);
                        group.check(R.id.image_button_four);
                        group.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
                        ((GenerateActivity)owner.owner).previewView.stopOuterLinesRotation();
                        CrosshairDialogFragment crosshairDialogFragment = new CrosshairDialogFragment();
                        // owner.context must be an AppCompatActivity for this cast.
                        FragmentManager fragmentManager = ((AppCompatActivity) owner.context).getSupportFragmentManager();
                        crosshairDialogFragment.mode = 3;crosshairDialogFragment.enabled = true;
                        crosshairDialogFragment.show(fragmentManager, "dialogPreview");  // Show
                    }

                } else if (isChecked && checkedId == R.id.image_button_four) {
                    // The rotation container and both buttons are reset the same way whether or
                    // not the user is subscribed; only the stop call and backgrounds differ.
                    if(owner.settings.isSubscribed()){
                        ((GenerateActivity)owner.owner).previewView.stopOuterLinesRotation();
                        group.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
                        button1.setBackgroundColor(owner.context.getColor(R.color.md_theme_primary));
                    }else{
                        group.getChildAt(1).setBackgroundColor(owner.context.getColor(R.color.md_theme_primary));
                    }
                    if(owner.shapeGroup!=null){
                        owner.shapeGroup.getChildAt(0).setEnabled(false);
                        owner.shapeGroup.getChildAt(1).setEnabled(false);
                        owner.shapeGroup.setEnabled(false);
                    }
                    owner.rotateStartView.setEnabled(true);
                    owner.rotateStopView.setEnabled(false);
                }
                break;
        }
    }
}
