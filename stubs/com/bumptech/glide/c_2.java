// Stands in for a renamed class of static helpers that R8 merged: DivKit's helper that turns an
// animation interpolator into an Android interpolator, and kotlinx-serialization's
// buildSerialDescriptor.
package com.bumptech.glide;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import app.iterators.SerialDescriptorBuilder;
import app.iterators.TypeInfo;
import app.iterators.TypeInfoImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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

    /** buildSerialDescriptor: a descriptor of the name and kind with the elements the builder adds. */
    public static TypeInfoImpl h(String serialName, d_2 kind, TypeInfo[] typeParameters,
            Function1<SerialDescriptorBuilder, Unit> builderAction) {
        SerialDescriptorBuilder builder = new SerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new TypeInfoImpl(serialName, kind, typeParameters, builder.getElementNames(),
                builder.getElementDescriptors());
    }
}
