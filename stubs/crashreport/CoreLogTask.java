// Stands in for Crashlytics' task that writes one message to the session log; with no session
// here the message goes to the log.
package crashreport;

import android.util.Log;

import app.crashes.CrashCore;

public class CoreLogTask implements Runnable {
    public final CrashCore core;
    public final long elapsed;
    public final String message;
    public final int kind;

    public CoreLogTask(CrashCore core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", elapsed + " " + message);
    }
}
