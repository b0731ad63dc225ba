// Stand-in for AppMetrica SDK merged lambda kp: a SuccessContinuation; kind 24 is Remote Config's fetch step that ends a successful fetch with a null result.
package io.appmetrica.analytics.impl;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class kp implements SuccessContinuation<Object, Object> {
    public final int kind;

    public kp(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        // Every kind ends here with null and the kind is never read; the merged lambda runs a
        // different step per kind.
        return Tasks.forResult(null);
    }
}
