// Stands in for Play Billing's ProxyBillingActivityV2: the screen that hosts a billing dialog and
// answers its caller through a result receiver (f).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver f;
}
