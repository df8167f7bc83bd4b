/*
 * Switches one line of the preview crosshair on or off for each card click. kind decides how panel
 * is cast: 8 to InnerLinesPanel, anything else to ImageStyleControls. The clicked view is matched
 * by identity against that panel's four cards, the matching flag on the owner's preview is
 * flipped, and the card's background follows the new state. A click from a panel with no owner, or
 * from a view that is none of the cards, changes nothing.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.R;
import app.crosshair.view.CrosshairView;
import app.crosshair2.ImageStyleControls;
import app.crosshair2.InnerLinesPanel;
import z3.fragment.GenerateActivity;

/**
 * Click on one of the four line cards: kind 8 the inner lines' cards, any other kind the outer
 * lines' (one to four: top, bottom, left, right). Each click turns that line off or back on in the
 * preview; a card that is on keeps the highlight colour.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Cast in onClick according to kind, so it must be the panel type that kind selects.
     */
    public final Object panel;
    public final int kind;

    public ClickHandler(Object panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The inverse of the preview's current flag for the clicked line, so repeated clicks
        // alternate on, off, on.
        boolean enabled;
        if (kind == 8) {
            InnerLinesPanel lines = (InnerLinesPanel) panel;
            // With no owner there is no preview to change, so the click is ignored.
            if (lines.owner == null) {
                return;
            }
            CrosshairView preview = ((GenerateActivity) lines.owner).previewView;
            if (view == lines.topLineCard) {
                enabled = !preview.getEnableInnerLinesTopRect();
                preview.setEnableInnerLineTopRect(enabled);
            } else if (view == lines.bottomLineCard) {
                enabled = !preview.getEnableInnerLineBottomRect();
                preview.setEnableInnerLineBottomRect(enabled);
            } else if (view == lines.leftLineCard) {
                enabled = !preview.getEnableInnerLineLeftRect();
                preview.setEnableInnerLineLeftRect(enabled);
            } else if (view == lines.rightLineCard) {
                enabled = !preview.getEnableInnerLineRightRect();
                preview.setEnableInnerLineRightRect(enabled);
            } else {
                // A view that is none of the four cards leaves both the preview and the card
                // colours as they are.
                return;
            }
            ((MaterialCardView) view).setCardBackgroundColor(
                    enabled ? lines.context.getColor(R.color.md_theme_primary) : Color.TRANSPARENT);
        } else {
            ImageStyleControls lines = (ImageStyleControls) panel;
            if (lines.owner == null) {
                return;
            }
            // The owner is cast to GenerateActivity, so this listener works only on panels owned
            // by that activity.
            CrosshairView preview = ((GenerateActivity) lines.owner).previewView;
            if (view == lines.cardOne) {
                enabled = !preview.getEnableOuterLinesTopRect();
                preview.setEnableOuterLineTopRect(enabled);
            } else if (view == lines.cardTwo) {
                enabled = !preview.getEnableOuterLineBottomRect();
                preview.setEnableOuterLineBottomRect(enabled);
            } else if (view == lines.cardThree) {
                enabled = !preview.getEnableOuterLineLeftRect();
                preview.setEnableOuterLineLeftRect(enabled);
            } else if (view == lines.cardFour) {
                enabled = !preview.getEnableOuterLineRightRect();
                preview.setEnableOuterLineRightRect(enabled);
            } else {
                return;
            }
            ((MaterialCardView) view).setCardBackgroundColor(
                    enabled ? lines.context.getColor(R.color.md_theme_primary) : Color.TRANSPARENT);
        }
    }
}
