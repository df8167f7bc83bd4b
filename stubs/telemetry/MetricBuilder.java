// Stands in for the builder of Firebase Performance's TraceMetric, renamed.
package telemetry;

import com.google.firebase.perf.v1.TraceMetric;

public final class MetricBuilder {
    public Object build() {
        return new TraceMetric();
    }
}
