// Stands in for Firebase Performance's DeviceCacheManager, renamed: prefs is its shared
// preferences, opened once a context is known.
package perf;

import android.content.SharedPreferences;

public final class PerfPrefsHolder {
    public SharedPreferences prefs;
}
