// Stands in for a renamed library preference writer: write stores a boolean under a key.
package prefs;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    public final SharedPreferences preferences;

    public PreferenceWriter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void write(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
