// Stands in for a renamed AppMetrica component that handles a report. AppMetrica is not
// activated in this app, so the report goes nowhere.
package io.appmetrica.analytics.impl;

public final class Ib {
    public static void a(Ib component, S_2 report) {
    }
}
