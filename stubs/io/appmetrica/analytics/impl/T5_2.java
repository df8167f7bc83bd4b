// Stands in for a renamed AppMetrica component that starts once its activation barrier is passed.
package io.appmetrica.analytics.impl;

public class T5_2 {
    public boolean started;

    public static void a(T5_2 component) {
        component.started = true;
    }
}
