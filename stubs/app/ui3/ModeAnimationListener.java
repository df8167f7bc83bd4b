// Stands in for appcompat's listener of the action mode's fade-out (an anonymous class there):
// once faded, the mode's bar is hidden.
package app.ui3;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class ModeAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public ModeAnimationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
    }
}
