// Stands in for Firebase Performance's AppStartTrace: w is the process start time, c the
// transport its traces go to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

public final class AppStartTrace {
    public static final Timer w = new Timer();

    public final TransportManager c;

    public AppStartTrace(TransportManager c) {
        this.c = c;
    }
}
