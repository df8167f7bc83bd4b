// Stands in for okio's RealBufferedSink, renamed: the buffering over the sink is okio's own.
package T7;

import okio.BufferedSink;
import okio.Okio;

public final class t_2 {
    public final BufferedSink buffer;

    public t_2(y_2 sink) {
        this.buffer = Okio.buffer(sink);
    }
}
