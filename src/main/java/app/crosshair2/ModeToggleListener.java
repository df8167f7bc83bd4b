package app.crosshair2;

import app.R;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.toggle.ButtonCheckedListener;

import overlay2.CrosshairDialogFragment;

import z3.fragment.GenerateActivity;

/**
 * progress 0 handles the group holding isExtendCrosshair; any other value handles the
 * rotateStartView and rotateStopView group.
 */
public final class ModeToggleListener implements ButtonCheckedListener {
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
                    // Any checked button other than isExtendCrosshair turns the outer lines off.
                    boolean shouldEnable = (checkedId == R.id.isExtendCrosshair);
                    if(owner.lineContainer!=null){
                        // lineContainer must have at least two children, since getChildAt returns
                        // null past the end.
                        owner.lineContainer.getChildAt(0).setEnabled(shouldEnable); // Enable/disable the first child
                        owner.lineContainer.getChildAt(1).setEnabled(shouldEnable); // Enable/disable the second child
                        owner.lineContainer.setEnabled(shouldEnable);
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
                // A start takes effect only when the controller reports running, and it keeps the
                // current speed. Otherwise rotation is stopped, start stays enabled and a
                // CrosshairDialogFragment is shown.
                if (isChecked && checkedId == R.id.rotateStartView) {
                    if(owner.rotationController.isRunning()){
                        ((GenerateActivity)owner.owner).previewView.startOuterLinesRotation(((GenerateActivity)owner.owner).previewView.getOuterLinesRotationAniSpeed(),true);
                        if(owner.rotationContainer!=null){
                            owner.rotationContainer.getChildAt(0).setEnabled(true);
                            owner.rotationContainer.getChildAt(1).setEnabled(true);
                            owner.rotationContainer.setEnabled(true);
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
                        group.c(R.id.rotateStopView, true);
                        group.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
                        ((GenerateActivity)owner.owner).previewView.stopOuterLinesRotation();
                        CrosshairDialogFragment crosshairDialogFragment = new CrosshairDialogFragment();
                        // owner.context must be an AppCompatActivity for this cast.
                        FragmentManager fragmentManager = ((AppCompatActivity) owner.context).getSupportFragmentManager();
                        crosshairDialogFragment.mode = 3;crosshairDialogFragment.enabled = true;
                        crosshairDialogFragment.show(fragmentManager, "dialogPreview");  // Show
                    }

                } else if (isChecked && checkedId == R.id.rotateStopView) {
                    // The rotation container and both buttons are reset the same way whether or
                    // not the controller is running; only the stop call and backgrounds differ.
                    if(owner.rotationController.isRunning()){
                        ((GenerateActivity)owner.owner).previewView.stopOuterLinesRotation();
                        group.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
                        button1.setBackgroundColor(owner.context.getColor(R.color.md_theme_primary));
                    }else{
                        group.getChildAt(1).setBackgroundColor(owner.context.getColor(R.color.md_theme_primary));
                    }
                    if(owner.rotationContainer!=null){
                        owner.rotationContainer.getChildAt(0).setEnabled(false);
                        owner.rotationContainer.getChildAt(1).setEnabled(false);
                        owner.rotationContainer.setEnabled(false);
                    }
                    owner.rotateStartView.setEnabled(true);
                    owner.rotateStopView.setEnabled(false);
                }
                break;
        }
    }
}
