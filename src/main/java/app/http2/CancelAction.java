/*
 * When run, closes the given Http2Writer, passing null and the code 8.
 */
package app.http2;

public final class CancelAction extends StreamHandler {
    @Override // app.http2.StreamHandler
    public final void run(Http2Writer writer) {
        writer.close(null, 8);
    }
}
