// Stand-in for ConfigFetchHandler's fetch step: given the cached values, fetches unless the cache
// is younger than the minimum interval.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import fetch.ConfigFetcher;

import java.util.HashMap;
import java.util.Map;

public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    public final ConfigFetcher fetcher;
    public final long minimumInterval;
    public final HashMap<String, String> headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumInterval, HashMap headers) {
        this.fetcher = fetcher;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) throws Exception {
        return fetcher.fetchIfCacheExpired(cached.getResult(), minimumInterval, headers);
    }
}
