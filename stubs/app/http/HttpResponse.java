// Stands in for OkHttp's Response (renamed).
package app.http;

public final class HttpResponse {
    public final int code;

    public HttpResponse(int code) {
        this.code = code;
    }
}
