// Stands in for Yandex Mobile Ads' debug panel screen: its close button closes it.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    public static void d(IntegrationInspectorActivity activity, View view) {
        activity.finish();
    }
}
