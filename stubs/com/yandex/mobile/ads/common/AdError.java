// Stands in for Yandex Mobile Ads' AdError, the reason an ad failed to show.
package com.yandex.mobile.ads.common;

public class AdError {
}
