package app.blur;

import android.view.View;

import app.core2.ClickTarget;

import z3.ui.ExpandableLinearLayout;

public final class ExpandClickListener implements View.OnClickListener {
    public final int mode;

    public ExpandClickListener(int mode) {
        this.mode = mode;
    }

    // The click only reads a static value of the target class and does nothing else.
    @Override
    public final void onClick(View view) {
        // Mode 0 reads from ExpandableLinearLayout; every other mode reads from ClickTarget.
        switch (this.mode) {
            case 0: {
                int state = ExpandableLinearLayout.clickState;
                return;
            }
            default: {
                int state = ClickTarget.clickState;
                return;
            }
        }
    }
}
