// Stands in for a renamed AppMetrica reader of app usage state.
package io.appmetrica.analytics.impl;

public class g2 {
}
