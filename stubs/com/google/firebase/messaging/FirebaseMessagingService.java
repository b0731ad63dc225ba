// Stand-in for FirebaseMessagingService: an android.app.Service that turns a received message
// intent (com.google.android.c2dm.intent.RECEIVE, extras = the message) into onMessageReceived and a
// token intent (com.google.firebase.messaging.NEW_TOKEN, extra "token") into onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        // The callbacks run on the thread that calls onStartCommand, which is the main thread,
        // while Firebase's service calls them on a background executor.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
