/*
 * Contract for an object exposing a paired okio Sink and Source.
 */
package io.funnels;

import okio.Sink;
import okio.Source;

public interface SinkSourcePair {
    public Sink getSink();
    public Source getSource();
}
