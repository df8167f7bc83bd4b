/*
 * Forwards edits from an outline GapPanel to the crosshair preview and loads stored outline values
 * back into that panel. The progress value picks the side once, at construction, and each
 * overridden method switches on it. Each method casts manager to InnerLinesPanel for 0 or to
 * ImageStyleControls otherwise, so a manager of the other type throws ClassCastException. The
 * setters reach the preview through the manager's owner cast to GenerateActivity. onReset builds a
 * GapSettings from the manager's crosshair and hands it to the manager's outline panel.
 */
package app.crosshair2;

import app.crosshair.view.OutlineType;
import app.transition.TransitionHelper;

import colorpicker.GapSettings;

import z3.fragment.GenerateActivity;

// progress 0 drives the inner-line outline, any other value the outer-line outline
public final class LineOutlineBinder extends TransitionHelper {

    /**
     * Kept as Object and cast on every call, so its type must agree with progress.
     */
    public final Object manager;
    /**
     * Only 0 is tested. Any other value, 1 or -5 alike, selects the outer-line branch.
     */
    public final int progress;



    public LineOutlineBinder(Object manager, int progress) {
        this.progress = progress;
        this.manager = manager;
    }

    @Override
    public final int indexOfColor(int value) {
        switch (progress){
            case 0:
                if(((InnerLinesPanel)manager).owner != null){
                    ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setInnerLineOutLineBlueColor(value);
                }
                break;
            default:
                if(((ImageStyleControls)manager).owner != null){
                    ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setOuterLineOutLineBlueColor(value);
                }
                break;
        }
        return 0;
    }
    @Override
    public final int colorAt(int value) {
        switch (progress){
            case 0:
                if(((InnerLinesPanel)manager).owner != null){
                    ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setInnerLineOutLineGreenColor(value);
                }
                break;
            default:
                if(((ImageStyleControls)manager).owner != null){
                    ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setOuterLineOutLineGreenColor(value);
                }
                break;
        }
        return 0;
    }
    @Override
    public final void onReset() {
        switch (progress){
            case 0:
                GapSettings st = new GapSettings();
                // Each field falls back to a default when crosshair is null: disabled, type
                // SINGLE_SIDE, width 1.0, gap 0.0, opacity 255 and the fixed colour constant.
                st.enabled = ((InnerLinesPanel)manager).crosshair != null && ((InnerLinesPanel)manager).crosshair.innerLineOutlineEnabled;
                st.gapType = (((InnerLinesPanel)manager).crosshair != null)?((InnerLinesPanel)manager).crosshair.innerLineOutlineType:"SINGLE_SIDE";
                // True only for a present crosshair whose type equals SINGLE_SIDE exactly, case
                // included. A null crosshair gets type SINGLE_SIDE yet leaves this false, and a
                // null type also gives false rather than throwing.
                st.gapWidthEnabled = (((InnerLinesPanel)manager).crosshair != null && ((InnerLinesPanel)manager).crosshair.innerLineOutlineType != null) && ((InnerLinesPanel)manager).crosshair.innerLineOutlineType.equals("SINGLE_SIDE");
                // The field names shift here: gapWidth gets the outline width, gapOffset the gap
                // width, gapCount the opacity and gapStyle the colour.
                st.gapWidth = (((InnerLinesPanel)manager).crosshair != null)?((InnerLinesPanel)manager).crosshair.innerLineOutlineWidth:1.0f;
                st.gapOffset = (((InnerLinesPanel)manager).crosshair != null)?((InnerLinesPanel)manager).crosshair.innerLineOutlineGapWidth:0.0f;
                st.gapCount = (((InnerLinesPanel)manager).crosshair != null)?((InnerLinesPanel)manager).crosshair.innerLineOutlineOpacity:255;
                st.gapStyle  = (((InnerLinesPanel)manager).crosshair != null)?((InnerLinesPanel)manager).crosshair.innerLineOutlineColor:0xFF000000;
                // With no panel built yet, the settings are dropped, so this must run after the
                // owning panel has created its GapPanel.
                if (((InnerLinesPanel)manager).innerOutlinePanel != null) {
                    ((InnerLinesPanel)manager).innerOutlinePanel.bind(st);
                }
                break;
            default:
                GapSettings et = new GapSettings();
                // Mirrors the inner branch, reading the outer-line outline fields with the same
                // defaults and the same SINGLE_SIDE test.
                et.enabled = ((ImageStyleControls)manager).crosshair != null && ((ImageStyleControls)manager).crosshair.outerLineOutlineEnabled;
                et.gapType = (((ImageStyleControls)manager).crosshair != null)?((ImageStyleControls)manager).crosshair.outerLineOutlineType:"SINGLE_SIDE";
                et.gapWidthEnabled = (((ImageStyleControls)manager).crosshair != null && ((ImageStyleControls)manager).crosshair.outerLineOutlineType != null) && ((ImageStyleControls)manager).crosshair.outerLineOutlineType.equals("SINGLE_SIDE");
                et.gapWidth = (((ImageStyleControls)manager).crosshair != null)?((ImageStyleControls)manager).crosshair.outerLineOutlineWidth:1.0f;
                et.gapOffset = (((ImageStyleControls)manager).crosshair != null)?((ImageStyleControls)manager).crosshair.outerLineOutlineGapWidth:0.0f;
                et.gapCount = (((ImageStyleControls)manager).crosshair != null)?((ImageStyleControls)manager).crosshair.outerLineOutlineOpacity:255;
                et.gapStyle  = (((ImageStyleControls)manager).crosshair != null)?((ImageStyleControls)manager).crosshair.outerLineOutlineColor:0xFF000000;
                if (((ImageStyleControls)manager).outlinePanel != null) {
                    ((ImageStyleControls)manager).outlinePanel.bind(et);
                }
                break;
        }
    }
    @Override
    public final void setBooleanValueE(boolean value) {
        switch (progress) {
            case 0:
                if(((InnerLinesPanel)manager).owner != null){
                    ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setEnableInnerLineOutline(value);
                }
                break;
            default:
                if(((ImageStyleControls)manager).owner != null){
                    ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setEnableOuterLineOutline(value);
                }
                break;
        }
    }
    @Override
    public final void setIntValueB(int start) {
        switch (progress) {
            case 0:
                if(((InnerLinesPanel)manager).owner != null){
                    ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setInnerLineOutlineOpacity(start);
                }
                break;
            default:
                if(((ImageStyleControls)manager).owner != null){
                    ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setOuterLineOutlineOpacity(start);
                }
                break;
        }
    }
    @Override
    public final void setFloatValueA(float value) {
        switch (progress) {
            case 0:
                // The gap width is cast to int, which drops the fraction: 2.7 becomes 2 and -0.5
                // becomes 0.
                if(((InnerLinesPanel)manager).owner != null){
                    ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setInnerLineOutLinesGapWidth((int)value);
                }
                break;
            default:
                if(((ImageStyleControls)manager).owner != null){
                    ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setOuterLineOutLinesGapWidth((int)value);
                }
                break;
        }
    }

    @Override
    public final int positionOf(int value) {
        switch (progress){
            case 0:
                if(((InnerLinesPanel)manager).owner != null){
                    ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setInnerLineOutLineRedColor(value);
                }
                break;
            default:
                if(((ImageStyleControls)manager).owner != null){
                    ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setOuterLineOutLineRedColor(value);
                }
                break;
        }
        return 0;
    }

    @Override
    public final void setFloatValueB(float start) {
        switch (progress) {
            case 0:
                if(((InnerLinesPanel)manager).owner != null){
                    ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setInnerLineOutlineStrokeWidth(start);
                }
                break;
            default:
                if(((ImageStyleControls)manager).owner != null){
                    ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setOuterLineOutlineStrokeWidth(start);
                }
                break;
        }
    }

    @Override
    public final void setColorValue(OutlineType type) {
        switch (progress){
            case 0:
                ((GenerateActivity)((InnerLinesPanel)manager).owner).previewView.setInnerLineOutlineType(type);
                break;
            default:
                ((GenerateActivity)((ImageStyleControls)manager).owner).previewView.setOuterLineOutlineType(type);
                break;
        }
    }


}
