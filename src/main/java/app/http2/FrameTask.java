/*
 * Queued task that discards byteCount bytes from a data source, writes a stream reset with code 9
 * for streamId, and drops that stream from the connection's stream map. Any IOException from
 * skipping or writing ends the task before the stream is removed.
 */
package app.http2;

import java.io.IOException;

import app.io.DataSource;
import app.tasks.QueuedTask;

public final class FrameTask extends QueuedTask {
    public final int byteCount;
    public final Http2Connection connection;
    public final int streamId;
    public final DataSource source;

    public FrameTask(String str, Http2Connection http2Connection, int streamId, DataSource source, int byteCount, boolean finished) {
        super(str, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override // app.tasks.QueuedTask
    public final long execute() {
        try {
            // keeps the IOException handler valid
            if (false) {
                throw (IOException) null;
            }
            // getClass() here only forces a NullPointerException when threadKey is null, before
            // any bytes are read.
            this.connection.threadKey.getClass();
            DataSource source = this.source;
            int byteCount = this.byteCount;
            source.skip(byteCount);
            int statusCode = this.streamId;
            this.connection.writer.rstStream(statusCode, 9);
            // The map is edited under the connection's monitor, the same lock the other stream
            // tasks take.
            synchronized (this.connection) {
                this.connection.streams.remove(this.streamId);
            }
            return -1L;
        } catch (IOException ignored) {
            return -1L;
        }
    }
}
