// Stands in for Firebase datatransport's CctTransportBackend.HttpResponse.
package transport;

import java.net.URL;

public final class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
