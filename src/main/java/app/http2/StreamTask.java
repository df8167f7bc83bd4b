/*
 * Queued task whose type picks one connection action: 0 writes a ping, 1 forgets a stream locally,
 * and any other value writes a stream reset carrying errorCode. A write failure in type 0 or the
 * reset branch closes the whole connection with codes 2, 2 and the exception instead of being
 * swallowed.
 */
package app.http2;

import java.io.IOException;

import app.tasks.QueuedTask;

public final class StreamTask extends QueuedTask {
    public final int type;
    public final Http2Connection connection;
    public final int errorCode;
    public final int streamId;

    public StreamTask(String str, Http2Connection http2Connection, int streamId, int errorCode, int type) {
        super(str, true);
        this.type = type;
        this.connection = http2Connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override // app.tasks.QueuedTask
    public final long execute() {
        switch (this.type) {
            case 0:
                int statusCode = this.streamId;
                int code = this.errorCode;
                Http2Connection http2Connection = this.connection;
                http2Connection.getClass();
                try {
                    // The ping reuses the fields, sending streamId as its first int and errorCode
                    // as its second with a true flag; e.g. values 7 and 9 send ping(7, 9, true).
                    http2Connection.writer.ping(statusCode, code, true);
                } catch (IOException e) {
                    http2Connection.closeWithError(2, 2, e);
                }
                return -1L;
            case 1:
                // Type 1 writes nothing to the peer: it null-checks threadKey, passes errorCode to
                // a helper and drops the stream under the connection's monitor.
                this.connection.threadKey.getClass();
                int errorCode = this.errorCode;
                com.google.android.gms.internal.ads.c_2.t(errorCode, "errorCode");
                synchronized (this.connection) {
                    this.connection.streams.remove(this.streamId);
                }
                return -1L;
            default:
                Http2Connection http2Connection2 = this.connection;
                try {
                    // keeps the IOException handler valid
                    if (false) {
                        throw (IOException) null;
                    }
                    int statusCode2 = this.streamId;
                    int errorCode2 = this.errorCode;
                    http2Connection2.getClass();
                    com.google.android.gms.internal.ads.c_2.t(errorCode2, "statusCode");
                    http2Connection2.writer.rstStream(statusCode2, errorCode2);
                } catch (IOException e) {
                    http2Connection2.closeWithError(2, 2, e);
                }
                return -1L;
        }
    }
}
