// Stands in for a renamed library input stream that can seek back and forth: it reads from the
// start of its stream again to reach an earlier position.
package app.media.io;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableInput {
    public final InputStream stream;
    private long position;

    public SeekableInput(InputStream stream) {
        this.stream = stream;
        stream.mark(Integer.MAX_VALUE);
    }

    public void seek(long target) throws IOException {
        if (target < position) {
            stream.reset();
            stream.mark(Integer.MAX_VALUE);
            position = 0;
        }
        while (position < target) {
            long skipped = stream.skip(target - position);
            if (skipped <= 0) {
                throw new IOException("Cannot seek to " + target);
            }
            position += skipped;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = stream.read(buffer, offset, length);
        if (read > 0) {
            position += read;
        }
        return read;
    }
}
