// Stands in for retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture: a future that cancels its call.
package http;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class CallFuture extends CompletableFuture<Object> {
    public final Call<?> call;

    public CallFuture(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
