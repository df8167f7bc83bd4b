package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a {@link Handler} bound to {@link Looper#getMainLooper()}.
 */
public final class MainHandlerHolder {
    
    /**
     * Posts always run on the main thread, whichever thread creates this holder.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
}
