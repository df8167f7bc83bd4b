package loader;

import app.crosshair.CrosshairListFragment;

/**
 * Click target of the custom crosshair list's apply and edit buttons: the list page they act on.
 */
public final class AdLoader2 {
    public final CrosshairListFragment fragment;

    public AdLoader2(CrosshairListFragment fragment) {
        this.fragment = fragment;
    }
}
