// Stand-in for FirebaseRemoteConfigSettings (and its Builder).
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfigSettings {
    public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
}
