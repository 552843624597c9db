// Stand-in for com.google.firebase.perf.util.Timer of Firebase Performance Monitoring
// (firebase-perf), which no registry here serves. Only the members this app calls.
package com.google.firebase.perf.util;

import android.os.SystemClock;

/**
 * Measures time from its creation. c() is the time passed since then, in microseconds.
 */
public class Timer {
    private long startMicros;

    public Timer() {
        reset();
    }

    public void reset() {
        startMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    /** Microseconds since this timer was created or last reset. */
    public long c() {
        return SystemClock.elapsedRealtimeNanos() / 1000L - startMicros;
    }
}
