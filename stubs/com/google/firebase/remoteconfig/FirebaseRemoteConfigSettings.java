// Stand-in for FirebaseRemoteConfigSettings (and its Builder).
package com.google.firebase.remoteconfig;

import fetch.ConfigFetcher;

public final class FirebaseRemoteConfigSettings {
    public long minimumFetchInterval = ConfigFetcher.DEFAULT_FETCH_INTERVAL_SECONDS;
}
