// Stands in for a renamed AppMetrica task that waits for the activation barrier.
package io.appmetrica.analytics.impl;

public final class x9 {
}
