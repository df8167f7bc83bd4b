// Stands in for Play Billing's internal precondition check (a null argument throws).
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    private zzbe() {
    }

    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
