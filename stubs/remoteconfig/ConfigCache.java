// Stands in for Firebase remote config's ConfigCacheClient: the container lives in memory only.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    public Task<ConfigSnapshot> cachedTask;

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        cachedTask = Tasks.forResult(snapshot);
        return cachedTask;
    }

    public synchronized ConfigSnapshot getCachedSnapshot() {
        if (cachedTask == null || !cachedTask.isComplete() || !cachedTask.isSuccessful()) {
            return null;
        }
        return cachedTask.getResult();
    }
}
