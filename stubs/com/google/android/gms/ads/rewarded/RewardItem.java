// Stands in for AdMob's RewardItem (Google Mobile Ads SDK).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
