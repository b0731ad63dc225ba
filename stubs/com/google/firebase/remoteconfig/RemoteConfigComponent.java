// Stand-in for Firebase RemoteConfigComponent: holds the default FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) defaultConfig = new FirebaseRemoteConfig(context);
        return defaultConfig;
    }
}
