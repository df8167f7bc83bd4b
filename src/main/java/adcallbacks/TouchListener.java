package adcallbacks;

import z3.activity.base.BaseActivity;

/** The screen an interstitial was loaded for; the shared holder keeps it with the ad. */
public final class TouchListener {
    public final BaseActivity activity;

    public TouchListener(BaseActivity activity) {
        this.activity = activity;
    }
}
