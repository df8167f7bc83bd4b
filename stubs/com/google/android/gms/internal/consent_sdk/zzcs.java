// Stands in for UMP's main-thread check, which runs before a consent form is loaded.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzcs {
    private zzcs() {
    }

    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
