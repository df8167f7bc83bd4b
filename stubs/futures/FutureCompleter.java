// Stands in for retrofit's response callback of a CompletableFuture (ResponseCallAdapter.ResponseCallback).
package futures;

import rest.ResponseFuture;
import retrofit2.Response;

public final class FutureCompleter {
    private FutureCompleter() {
    }

    public static void complete(ResponseFuture future, Response<?> response) {
        future.complete(response);
    }

    public static void completeExceptionally(ResponseFuture future, Throwable t) {
        future.completeExceptionally(t);
    }
}
