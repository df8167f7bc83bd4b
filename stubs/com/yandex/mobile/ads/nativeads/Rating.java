// Stands in for the Yandex Mobile Ads native ad's Rating view interface.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
    void setRating(float rating);

    float getRating();
}
