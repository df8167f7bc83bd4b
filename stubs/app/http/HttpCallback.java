// Stands in for OkHttp's Callback (renamed).
package app.http;

public interface HttpCallback {
    void onFailure(HttpCall call, Throwable error);

    void onResponse(HttpCall call, HttpResponse response);
}
