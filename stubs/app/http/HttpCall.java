// Stands in for OkHttp's RealCall (renamed): only its cancel state.
package app.http;

public final class HttpCall {
    public final Controller controller = new Controller();

    /** Stands in for OkHttp's Transmitter (renamed). */
    public static final class Controller {
        public volatile boolean canceled;

        public boolean isCanceled() {
            return canceled;
        }
    }
}
