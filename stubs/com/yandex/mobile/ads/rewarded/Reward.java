// Stands in for Yandex Mobile Ads' Reward, what a rewarded ad gives.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
