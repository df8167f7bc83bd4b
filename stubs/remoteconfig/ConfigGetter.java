// Stands in for Firebase remote config's ConfigGetHandler: reads a key from the active configs,
// then from the defaults.
package remoteconfig;

import android.util.Log;

import java.util.regex.Pattern;

public final class ConfigGetter {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    public ConfigGetter(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    public static String readString(ConfigCache cache, String key) {
        ConfigSnapshot snapshot = cache.getCachedSnapshot();
        if (snapshot == null || !snapshot.configs.has(key)) {
            return null;
        }
        return snapshot.configs.optString(key, null);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** The SDK tells personalization listeners which active value was read; there are none here. */
    public void notifyUsed(String key, ConfigSnapshot snapshot) {
    }

    public String getString(String key) {
        String active = readString(activeCache, key);
        if (active != null) {
            notifyUsed(key, activeCache.getCachedSnapshot());
            return active;
        }
        String defaultValue = readString(defaultsCache, key);
        if (defaultValue != null) {
            return defaultValue;
        }
        logMissing(key, "String");
        return "";
    }
}
