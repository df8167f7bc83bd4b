// Stands in for UMP's form-loaded listener, which shows the form and reports its dismissal to the
// consent request.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consentflow.ConsentRequest;

public final class zzbm {
    public final Activity activity;
    public final ConsentRequest request;

    public zzbm(Activity activity, ConsentRequest request) {
        this.activity = activity;
        this.request = request;
    }
}
