// Stands in for okio's socket timeout, renamed: when a read or write on the socket times out, the
// socket is closed.
package T7;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class z_2 extends e_2 {
    public final Socket socket;

    public z_2(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            q_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
