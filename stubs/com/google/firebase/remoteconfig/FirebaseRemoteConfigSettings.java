// Stand-in for FirebaseRemoteConfigSettings (and its Builder).
package remoteconfig;

import fetch.ConfigFetcher;

public final class ConfigSettings {
    public long minimumFetchInterval = ConfigFetcher.DEFAULT_FETCH_INTERVAL_SECONDS;
}
