package tasks;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread between onPreExecute and onPostExecute, which run on the
 * main thread. Progress reaches onProgressUpdate through onIntValue.
 */
public abstract class ApiLevelHelper {
    /**
     * Shared by all tasks: at most four run at once, extra ones wait in the queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * ApplicationInfo.category exists from API level 26.
     */
    public static boolean isCategorySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Call on the main thread: onPreExecute runs at once, the rest after the background work.
     */
    public final void execute() {
        onPreExecute();
        executor.execute(() -> {
            Object result = doInBackground();
            mainHandler.post(() -> onValue(result));
        });
    }

    public void onPreExecute() {
    }

    public abstract Object doInBackground();

    public void onPostExecute(Object result) {
    }

    public void onProgressUpdate(Integer value) {
    }

    public final void onValue(Object result) {
        onPostExecute(result);
    }

    public final void onIntValue(Integer value) {
        onProgressUpdate(value);
    }
}
