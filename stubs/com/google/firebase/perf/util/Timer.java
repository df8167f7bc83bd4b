// Stands in for Firebase Performance's Timer: the wall-clock and elapsed time it was made at.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class Timer {
    public final long wallClockMicros;
    public final long elapsedRealtimeMicros;

    public Timer() {
        wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedRealtimeMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }
}
