// Stands in for retrofit's CompletableFutureCallAdapterFactory future of a whole response (private there).
package rest;

import java.util.concurrent.CompletableFuture;

import retrofit2.Response;

public class ResponseFuture extends CompletableFuture<Response<?>> {
}
