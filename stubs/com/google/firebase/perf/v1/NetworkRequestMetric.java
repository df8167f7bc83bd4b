// Stands in for Firebase Performance's NetworkRequestMetric message.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
}
