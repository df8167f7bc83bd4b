// Stands in for a renamed AppMetrica report that Ib handles.
package io.appmetrica.analytics.impl;

public final class S_2 {
}
