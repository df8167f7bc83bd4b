// Stands in for UMP's ConsentInformation: consent is not required here, so an update always
// succeeds and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentFailureListener;
import consent.ConsentUpdateListener;

public final class zzj {
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    public void requestConsentInfoUpdate(Activity activity, ConsentUpdateListener onSuccess,
                                         ConsentFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return CONSENT_STATUS_NOT_REQUIRED;
    }

    public boolean canRequestAds() {
        return true;
    }
}
