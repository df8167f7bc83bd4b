// Stands in for FirebaseApp (the Firebase component registry): it holds the application context
// and hands out the remote config component.
package registry;

import android.content.Context;

import config.ConfigComponent;

public final class AppRegistry {
    private static AppRegistry instance;

    public final Context context;
    private ConfigComponent configComponent;

    private AppRegistry(Context context) {
        this.context = context;
    }

    public static synchronized AppRegistry initializeApp(Context context) {
        if (instance == null) {
            // No options are read here; FirebaseApp's initializeApp gives null when the resources
            // hold no default options.
            instance = new AppRegistry(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        if (type == ConfigComponent.class) {
            if (configComponent == null) {
                configComponent = new ConfigComponent(context);
            }
            return configComponent;
        }
        return null;
    }
}
