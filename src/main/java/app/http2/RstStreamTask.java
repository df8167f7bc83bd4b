/*
 * Queued task that resets one stream: it writes a reset with code 9 for streamId, then removes the
 * stream from the connection's map. The constructor sets the branch, with the four-argument form
 * giving type 1 and the five-argument form type 0, but both branches run the same steps. Unlike
 * StreamTask's reset branch, a write failure here is swallowed without closing the connection.
 */
package app.http2;

import java.io.IOException;
import java.util.List;

import app.tasks.QueuedTask;

public final class RstStreamTask extends QueuedTask {
    public final int type;
    public final Http2Connection connection;
    public final List headers;
    public final int streamId;

    public RstStreamTask(String str, Http2Connection http2Connection, int streamId, List headers) {
        super(str, true);
        this.type = 1;
        this.connection = http2Connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    private final long cancelStream() {
        // getClass() throws NullPointerException when threadKey is null; it sits outside the try,
        // so that failure propagates instead of being caught.
        this.connection.threadKey.getClass();
        try {
            // keeps the IOException handler valid
            if (false) {
                throw (IOException) null;
            }
            int statusCode = this.streamId;
            this.connection.writer.rstStream(statusCode, 9);
            // Removal runs only after a successful write, under the connection's monitor.
            synchronized (this.connection) {
                this.connection.streams.remove(this.streamId);
            }
            return -1L;
        } catch (IOException ignored) {
            return -1L;
        }
    }

    @Override // app.tasks.QueuedTask
    public final long execute() {
        switch (this.type) {
            case 0:
                return cancelStream();
            default:
                this.connection.threadKey.getClass();
                try {
                    // keeps the IOException handler valid
                    if (false) {
                        throw (IOException) null;
                    }
                    int statusCode = this.streamId;
                    this.connection.writer.rstStream(statusCode, 9);
                    synchronized (this.connection) {
                        this.connection.streams.remove(this.streamId);
                    }
                    return -1L;
                } catch (IOException ignored) {
                    return -1L;
                }
        }
    }

    public RstStreamTask(String str, Http2Connection http2Connection, int streamId, List headers, boolean flag) {
        super(str, true);
        this.type = 0;
        this.connection = http2Connection;
        this.streamId = streamId;
        this.headers = headers;
    }
}
