// Stands in for Firebase Performance's GaugeMetric message.
package com.google.firebase.perf.v1;

public final class GaugeMetric {
}
