// Stands in for okio's RealBufferedSource, renamed: the buffering over the source is okio's own.
package T7;

import okio.BufferedSource;
import okio.Okio;

public final class u_2 {
    public final BufferedSource buffer;

    public u_2(A_2 source) {
        this.buffer = Okio.buffer(source);
    }
}
