// Stands in for FirebaseRemoteConfig: there is no config server here, so no value is ever fetched
// or activated and every read falls back to the in-app defaults.
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import remoteconfig.ConfigCache;
import remoteconfig.ConfigGetter;

public final class RemoteConfigResult {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCache activeCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigGetter getter = new ConfigGetter(activeCache, defaultsCache);
    public ConfigSettings settings = new ConfigSettings();

    public RemoteConfigResult(Context context) {
        this.context = context;
    }

    /** Completes once the caches are readable; here they live in memory, so at once. */
    public Task<Object> ensureInitialized() {
        return Tasks.call(executor, () -> null);
    }

    public String getString(String key) {
        return getter.getString(key);
    }
}
