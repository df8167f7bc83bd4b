package app.clicks;

import app.crosshair.dao.SeekBarListener;

/**
 * A task run later or on a worker thread. kind fixes what target must be: 0 a CrosshairFragment,
 * whose activity then loads its next interstitial; 4 the preset crosshair DAO, whose rows are all
 * deleted (worker thread only).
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
        switch (kind) {
            case 0: {
                CrosshairFragment fragment = (CrosshairFragment) target;
                // The fragment may have been detached during the delay
                if (fragment.activity != null) {
                    fragment.activity.loadInterstitial();
                }
                return;
            }
            default:
                ((SeekBarListener) target).deleteAll();
        }
    }
}
