// Stands in for FirebaseRemoteConfigFetchThrottledException, renamed: a fetch refused because of
// too many requests.
package configerrors;

public final class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
