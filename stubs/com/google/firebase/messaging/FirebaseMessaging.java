// Stand-in for FirebaseMessaging: one per FirebaseApp, with its topics-subscriber task; the
// subscribed topics are recorded in `topics` (readable by tests).
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseMessaging {
    public static final List<String> topics = Collections.synchronizedList(new ArrayList<>());
    public final Task<TopicsSubscriber> topicsSubscriberTask = Tasks.forResult(new TopicsSubscriber());

    public FirebaseMessaging(Context context) {
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        return app.get(FirebaseMessaging.class);
    }
}
