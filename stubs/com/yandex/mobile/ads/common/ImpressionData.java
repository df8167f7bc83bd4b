// Stands in for Yandex Mobile Ads' ImpressionData, the data of a counted impression.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
