// Stands in for the User Messaging Platform's internal entry point (UserMessagingPlatform): it
// hands out the consent information and the consent form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();
    private final zzbo formLoader = new zzbo();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    /** The consent information (UserMessagingPlatform.getConsentInformation). */
    public zzj zzb() {
        return consentInformation;
    }

    /** The consent form loader (UserMessagingPlatform.loadAndShowConsentFormIfRequired). */
    public zzbo zzc() {
        return formLoader;
    }
}
