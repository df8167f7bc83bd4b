// Stands in for R8's outlined string-builder helper that landed in AdMob's internals: r starts a
// StringBuilder with three strings.
package com.google.android.gms.internal.ads;

public final class c_2 {
    public static StringBuilder r(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
