// Stand-in for FCM TopicsSubscriber: subscribes by recording the topic on FirebaseMessaging.topics.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TopicsSubscriber {
    public Task<Void> subscribeToTopic(String topic) {
        // Only adds the topic to a local list and completes at once; FCM itself registers with its
        // server.
        if (!FirebaseMessaging.topics.contains(topic)) FirebaseMessaging.topics.add(topic);
        return Tasks.forResult(null);
    }
}
