// Stands in for Firebase Performance's TransportManager (renamed). Performance monitoring is off
// here, so no metric is sent.
package app.perf;

import app.perf.model.AppState;
import app.perf.model.PerfMetricBuilder;

public final class MetricDispatcher {

    public void dispatch(PerfMetricBuilder builder, AppState appState) {
    }
}
