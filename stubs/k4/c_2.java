// Stands in for the TrueTime NTP library's shared-preferences cache: c is the preferences it keeps.
package k4;

import android.content.SharedPreferences;

public final class c_2 {
    public SharedPreferences c;

    public c_2(char unused, int kind) {
    }
}
