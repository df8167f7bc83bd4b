// Stands in for the renamed DivKit helper that turns an animation interpolator into an Android
// interpolator.
package com.bumptech.glide;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import s6.B4_2;

public final class c_2 {
    public static Interpolator Q(B4_2 interpolator) {
        switch (interpolator) {
            case LINEAR:
                return new LinearInterpolator();
            case EASE_IN:
                return new AccelerateInterpolator();
            case EASE_OUT:
                return new DecelerateInterpolator();
            case SPRING:
                return new OvershootInterpolator();
            default:
                return new AccelerateDecelerateInterpolator();
        }
    }
}
