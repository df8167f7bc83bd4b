// Stands in for a renamed AppMetrica component that runs a task once the activation barrier's
// wait is over; AppMetrica is not activated in this app, so the task is not run.
package io.appmetrica.analytics.impl;

public final class ze {
    public static void a(ze component, x9 task) {
    }
}
