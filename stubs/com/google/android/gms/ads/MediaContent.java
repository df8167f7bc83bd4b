// Stands in for AdMob's MediaContent (Google Mobile Ads SDK).
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
