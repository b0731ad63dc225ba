// Stand-in for ConfigFetchHandler's fetch step: given the cached values, fetches unless the cache
// is younger than the minimum interval.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    public final ConfigFetchHandler fetchHandler;
    public final long minimumInterval;
    public final HashMap<String, String> headers;

    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumInterval, HashMap headers) {
        this.fetchHandler = fetchHandler;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) throws Exception {
        return fetchHandler.fetchIfCacheExpiredAndNotThrottled(cached.getResult(), minimumInterval, headers);
    }
}
