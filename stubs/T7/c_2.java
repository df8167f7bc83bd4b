// Stands in for okio's sink over an OutputStream as R8 merged it (kind picks the merged class):
// each write moves the bytes to the stream after checking the timeout.
package T7;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Timeout;

public final class c_2 implements y_2 {
    public final int kind;
    public final OutputStream output;
    public final Timeout timeout;

    public c_2(int kind, OutputStream output, Timeout timeout) {
        this.kind = kind;
        this.output = output;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        timeout.throwIfReached();
        source.writeTo(output, byteCount);
    }

    @Override
    public void flush() throws IOException {
        output.flush();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        output.close();
    }
}
