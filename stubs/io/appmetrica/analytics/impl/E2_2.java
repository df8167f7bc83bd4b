// Stands in for a renamed AppMetrica helper that reads the app standby bucket.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;
import android.os.Build;

public final class E2_2 {
    private E2_2() {
    }

    public static Object b(g2 reader, UsageStatsManager manager) {
        if (Build.VERSION.SDK_INT >= 28) {
            return manager.getAppStandbyBucket();
        }
        return null;
    }
}
