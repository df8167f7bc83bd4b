// Stands in for Firebase's RemoteConfigComponent: one remote config per namespace.
package config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigComponent {
    private final Context context;
    private final Map<String, RemoteConfigResult> instances = new HashMap<>();

    public ConfigComponent(Context context) {
        this.context = context;
    }

    /**
     * Builds each namespace's config from the context alone, without the real component's
     * disk-backed caches.
     */
    public synchronized RemoteConfigResult get(String namespace) {
        RemoteConfigResult config = instances.get(namespace);
        if (config == null) {
            config = new RemoteConfigResult(context);
            instances.put(namespace, config);
        }
        return config;
    }
}
