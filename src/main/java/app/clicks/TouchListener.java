package app.clicks;

/**
 * Posted by CrosshairFragment's controls after a click that opens a dialog (kind 0): 500 ms
 * later the fragment's activity loads its next interstitial.
 */
public final class TouchListener implements Runnable {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CrosshairFragment fragment = (CrosshairFragment) target;
        // The fragment may have been detached during the delay
        if (fragment.activity != null) {
            fragment.activity.loadInterstitial();
        }
    }
}
