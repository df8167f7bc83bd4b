// Stands in for okio's AsyncTimeout, renamed: source and sink wrap a stream so that its reads and
// writes time out (the timing is okio's own AsyncTimeout).
package T7;

import java.io.IOException;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Sink;
import okio.Source;
import okio.Timeout;

public class e_2 extends AsyncTimeout {
    public A_2 source(A_2 source) {
        final Source timed = source((Source) source);
        return new A_2() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                return timed.read(sink, byteCount);
            }

            @Override
            public Timeout timeout() {
                return timed.timeout();
            }

            @Override
            public void close() throws IOException {
                timed.close();
            }
        };
    }

    public y_2 sink(y_2 sink) {
        final Sink timed = sink((Sink) sink);
        return new y_2() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                timed.write(source, byteCount);
            }

            @Override
            public void flush() throws IOException {
                timed.flush();
            }

            @Override
            public Timeout timeout() {
                return timed.timeout();
            }

            @Override
            public void close() throws IOException {
                timed.close();
            }
        };
    }
}
