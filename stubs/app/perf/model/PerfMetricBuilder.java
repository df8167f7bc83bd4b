// Stands in for Firebase Performance's PerfMetric.Builder (renamed): holds the one metric set.
package app.perf.model;

import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

/**
 * A null metric is stored here, whereas the protobuf builder's setters throw on null.
 */
public final class PerfMetricBuilder {
    public Object metric;

    public PerfMetricBuilder setGaugeMetric(GaugeMetric gaugeMetric) {
        metric = gaugeMetric;
        return this;
    }

    public PerfMetricBuilder setTraceMetric(TraceMetric traceMetric) {
        metric = traceMetric;
        return this;
    }

    public PerfMetricBuilder setNetworkRequestMetric(NetworkRequestMetric networkRequestMetric) {
        metric = networkRequestMetric;
        return this;
    }
}
