// Stand-in for the FirebaseRemoteConfig fetchAndActivate step: activates after a successful fetch.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class FetchSuccessContinuation implements SuccessContinuation<Object, Boolean> {
    public final FirebaseRemoteConfig config;

    public FetchSuccessContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        return config.activate();
    }
}
