/*
 * Queued task that sends a window update of increment for streamId through the connection's
 * writer. If the write throws an IOException, the whole connection is closed with codes 2, 2 and
 * that exception; the task returns -1 in both cases.
 */
package app.http2;

import java.io.IOException;

import app.tasks.QueuedTask;

public final class WindowUpdateTask extends QueuedTask {
    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String str, Http2Connection http2Connection, int streamId, long increment) {
        super(str, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override // app.tasks.QueuedTask
    public final long execute() {
        Http2Connection http2Connection = this.connection;
        try {
            int streamId = this.streamId;
            long increment = this.increment;
            http2Connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            http2Connection.closeWithError(2, 2, e);
        }
        return -1L;
    }
}
