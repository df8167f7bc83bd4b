// Stands in for Firebase Performance's TransportManager (c logs a trace metric). There is no
// Firebase backend here, so nothing is sent.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.TraceMetric;

import telemetry.ProcessState;

public final class TransportManager {
    public void c(TraceMetric metric, ProcessState state) {
    }
}
