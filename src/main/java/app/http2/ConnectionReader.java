/*
 * Drives the frame-reading loop of an HTTP/2 connection and shuts the connection down when reading
 * stops. invoke requires the first frame read to succeed, then reads until nextFrame returns
 * false, passing itself to each call. Each of its three outcomes calls closeWithError on the
 * connection with its own pair of codes, then quietly closes the reader.
 */
package app.http2;

import java.io.IOException;

import app.functions.Invokable;
import app.lazy.VoidResult;
import app.util.Closeables;

public final class ConnectionReader implements Invokable {
    public final Http2Connection connection;
    public final FrameReader reader;

    public ConnectionReader(Http2Connection http2Connection, FrameReader frameReader) {
        this.connection = http2Connection;
        this.reader = frameReader;
    }

    @Override // app.functions.Invokable
    public final Object invoke() {
        try {
            if (!this.reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (this.reader.nextFrame(false, this)) {
            }
        } catch (IOException e) {
            this.connection.closeWithError(2, 2, e);
            Closeables.closeQuietly(this.reader);
            return VoidResult.INSTANCE;
        } catch (Throwable th) {
            this.connection.closeWithError(3, 3, null);
            Closeables.closeQuietly(this.reader);
            throw th;
        }
        this.connection.closeWithError(1, 9, null);
        Closeables.closeQuietly(this.reader);
        return VoidResult.INSTANCE;
    }
}
