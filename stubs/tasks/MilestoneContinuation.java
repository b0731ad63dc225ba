// Stand-in for the FirebaseMessaging.subscribeToTopic continuation: subscriber -> subscribe(topic).
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

public final class MilestoneContinuation implements SuccessContinuation<TopicsSubscriber, Void> {
    public final String topic;

    public MilestoneContinuation(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.subscribeToTopic(topic);
    }
}
