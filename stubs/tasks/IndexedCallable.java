// Stand-in for the merged FirebaseRemoteConfig callables (kind 4: setConfigSettingsAsync body).
package tasks;

import java.util.concurrent.Callable;

import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;

public final class IndexedCallable implements Callable<Void> {
    public final RemoteConfig config;
    public final int kind;
    public final ConfigSettings settings;

    public IndexedCallable(RemoteConfig config, int kind, ConfigSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettings(settings);
        return null;
    }
}
