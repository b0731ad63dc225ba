// Stand-in for the merged FirebaseRemoteConfig callables (kind 4: setConfigSettingsAsync body).
package tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable<Void> {
    public final FirebaseRemoteConfig config;
    public final int kind;
    public final FirebaseRemoteConfigSettings settings;

    public IndexedCallable(FirebaseRemoteConfig config, int kind, FirebaseRemoteConfigSettings settings) {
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
