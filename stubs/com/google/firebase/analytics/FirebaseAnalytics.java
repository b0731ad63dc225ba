// Stand-in for FirebaseAnalytics: one per process; `a` is the measurement facade that the inlined
// setUserProperty calls; the user properties set are recorded in `userProperties` (readable by tests).
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.i1_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAnalytics {
    /**
     * Not part of Firebase's class; one map shared by every instance in the process.
     */
    public static final Map<String, String> userProperties = new ConcurrentHashMap<>();
    private static FirebaseAnalytics instance;
    public final i1_2 a = new i1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
