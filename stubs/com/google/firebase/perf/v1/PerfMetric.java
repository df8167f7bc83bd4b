// Stands in for Firebase Performance's PerfMetric message.
package com.google.firebase.perf.v1;

import app.perf.model.PerfMetricBuilder;

public final class PerfMetric {
    private PerfMetric() {
    }

    public static PerfMetricBuilder newBuilder() {
        return new PerfMetricBuilder();
    }
}
