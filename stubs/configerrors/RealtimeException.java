// Stands in for FirebaseRemoteConfigServerException as R8 merged it (kind picks the merged
// class): a realtime connection the server refused, with its HTTP status code.
package configerrors;

public final class RealtimeException extends Exception {
    public final int httpStatusCode;
    public final int kind;

    public RealtimeException(int httpStatusCode, String message, int kind) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.kind = kind;
    }
}
