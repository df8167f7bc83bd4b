package tasks;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Request callback; kind selects what it does with the outcome, target is the object it reports
 * to and payload what it carries along.
 */
public final class TaggedTask implements Callback<Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedTask(Object target, int kind) {
        this(kind, target, null);
    }

    public TaggedTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Kind 23 completes the future with the body, or with an HttpException for an error code.
        if (kind == 23) {
            CompletableFuture<Object> future = (CompletableFuture<Object>) target;
            if (response.isSuccessful()) {
                future.complete(response.body());
            } else {
                future.completeExceptionally(new HttpException(response));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFailure(Call<Object> call, Throwable t) {
        if (kind == 23) {
            ((CompletableFuture<Object>) target).completeExceptionally(t);
        }
    }
}
