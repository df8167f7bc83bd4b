// Stands in for Firebase Performance's TraceMetric message.
package com.google.firebase.perf.v1;

public final class TraceMetric {
}
