// Stands in for AdMob's LoadAdError (Google Mobile Ads SDK).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The error every request gets here: no ad server answers, so there is no fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
