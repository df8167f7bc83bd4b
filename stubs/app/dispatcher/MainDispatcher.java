// Stands in for kotlinx-coroutines-android's HandlerContext (renamed): the Main dispatcher, which
// runs its work through a Handler of the main looper.
package app.dispatcher;

import android.os.Handler;

public final class MainDispatcher {
    public final boolean invokeImmediately;
    public final Handler handler;

    public MainDispatcher(boolean invokeImmediately, Handler handler) {
        this.invokeImmediately = invokeImmediately;
        this.handler = handler;
    }
}
