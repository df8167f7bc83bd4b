// Stands in for the remote config task that applies new FirebaseRemoteConfigSettings
// (setConfigSettingsAsync); kind 1 is that task.
package fetch;

import java.util.concurrent.Callable;

import config.ConfigSettings;
import config.RemoteConfigResult;

public final class FetchCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfigResult config;
    public final ConfigSettings settings;

    public FetchCallable(int kind, RemoteConfigResult config, ConfigSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
