// Stands in for okio's source over an InputStream, renamed: each read takes what the stream
// gives, up to the byte count, after checking the timeout.
package T7;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Timeout;

public final class d_2 implements A_2 {
    public final InputStream input;
    public final Timeout timeout;

    public d_2(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (byteCount == 0) {
            return 0;
        }
        timeout.throwIfReached();
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
        int read = input.read(bytes);
        if (read == -1) {
            return -1;
        }
        sink.write(bytes, 0, read);
        return read;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
