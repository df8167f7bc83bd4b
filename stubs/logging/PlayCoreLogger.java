// Stand-in for Play Core's internal logger (appupdate.internal.zzm), as the listener registry uses it.
package logging;

import android.util.Log;

import java.util.Locale;

public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", tag + " : " + String.format(Locale.US, format, args));
        }
    }
}
