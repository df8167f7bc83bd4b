// Stands in for Play Billing's internal logging helper and its reading of a billing result from an
// activity result intent.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import services.BillingOutcome;

public final class zze {
    private zze() {
    }

    // 6 is the billing ERROR code, used when the intent carries no code.
    public static BillingOutcome zzf(Intent intent, String tag) {
        if (intent == null) {
            zzl(tag, "Got null intent!");
            return new BillingOutcome(6, "An internal error occurred.");
        }
        String message = intent.getStringExtra("DEBUG_MESSAGE");
        return new BillingOutcome(intent.getIntExtra("RESPONSE_CODE", 6), message == null ? "" : message);
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
