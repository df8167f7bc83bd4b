package ads;

import z3.activity.base.BaseActivity;

/**
 * The splash's ad starter. Once remote config has turned ad serving on and given the interstitial
 * ad unit, show has the activity load the process's interstitial, which a later screen shows
 * before its next step. instance is the one manager of the process; a manager made with any other
 * owner is the listener handed to show.
 */
public final class AdManager {
    public static AdManager instance;

    public final Object owner;

    public AdManager(BaseActivity activity) {
        this.owner = activity;
    }

    public AdManager(Object owner) {
        this.owner = owner;
    }

    public void show(BaseActivity activity, AdManager listener) {
        activity.loadInterstitial();
    }
}
