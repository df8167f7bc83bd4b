// Stands in for kotlinx-coroutines-android's Looper.asHandler(async = true) (renamed): an
// asynchronous Handler on a looper.
package app.dispatcher;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class LooperDispatcherFactory {
    private LooperDispatcherFactory() {
    }

    public static Handler create(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
