// Stands in for OkHttp's RealCall.AsyncCall (renamed): the call it runs.
package app.http;

public final class RenlaDorDrawer {
    public final HttpCall call;

    public RenlaDorDrawer(HttpCall call) {
        this.call = call;
    }
}
