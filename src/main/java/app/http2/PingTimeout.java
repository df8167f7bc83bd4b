/*
 * Timeout watcher tied to an Http2Writer. When its timer fires, it asks the writer to close later
 * and, unless the ack count trails the sent count, records a new ping and queues an immediate ping
 * callback on the connection's writer queue. checkTimeout turns an expired watch into a
 * SocketTimeoutException that is thrown without a checked declaration.
 */
package app.http2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.format.TextJoin;
import app.io.TimeoutWatcher;
import app.tasks.CallbackTask;

public final class PingTimeout extends TimeoutWatcher {
    public final Http2Writer connection;

    public PingTimeout(Http2Writer http2Writer) {
        this.connection = http2Writer;
    }

    public final void checkTimeout() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // app.io.TimeoutWatcher
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override // app.io.TimeoutWatcher
    public final void timedOut() {
        this.connection.closeLater(9);
        Http2Connection http2Connection = this.connection.connection;
        synchronized (http2Connection) {
            long lastPingAck = http2Connection.lastPingAck;
            long pingSent = http2Connection.pingSent;
            // An ack count below the sent count leaves without queuing another ping; e.g. pingSent
            // 3 with lastPingAck 2 returns here, while 3 and 3 raise pingSent to 4.
            if (lastPingAck < pingSent) {
                return;
            }
            http2Connection.pingSent = pingSent + 1;
            // The deadline is one second (1,000,000,000 ns) after now.
            http2Connection.pingDeadline = System.nanoTime() + 1000000000;
        }
        http2Connection.writerQueue.schedule(new CallbackTask(TextJoin.join(new StringBuilder(), http2Connection.connectionName, " ping"), http2Connection, 2), 0L);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
