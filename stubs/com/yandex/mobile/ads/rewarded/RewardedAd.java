// Stands in for Yandex Mobile Ads' RewardedAd: the loaded ad and the listener of its events.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAd {
    void setAdEventListener(RewardedAdEventListener listener);
}
