/*
 * Receives push messages and turns each into a local notification that opens MainActivity, with
 * the message fields passed as intent extras. onMessageReceived chooses between the data payload
 * and the notification payload, and both paths go through sendNotification. When the token is
 * refreshed, onNewToken builds a JSON report from each holder in ClientRegistry and posts it on
 * its own background thread.
 */
package com.gk.stylishqr.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import app.dispatch.HttpCall;
import app.dispatch.TaskDispatcher;
import app.wrap.PendingStatsHolder;

import com.gk.stylishqr.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import media.MediaTypes;

import androidx.core.app.NotificationCompat;

import registry.ClientRegistry;

import http.HttpRequestBuilder;

import java.util.HashSet;
import java.util.Iterator;

import kitet.social.tool.R;

import org.json.JSONObject;

import app.http.HttpClientHolder;
import http.JsonRequestBody;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The data payload takes priority. Keys missing from the map come back as null, so
        // sendNotification simply skips the button_text and link extras.
        if (!remoteMessage.getData().isEmpty()) {
            sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), remoteMessage.getData().get("button_text"), remoteMessage.getData().get("link"));
        }

        // The notification payload is used only when there is no data. A message carrying both
        // payloads therefore shows a single notification, built from the data fields.
        if (remoteMessage.getNotification() != null && remoteMessage.getData().isEmpty()) {
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null,null);
        }
    }

    @Override
    public final void onNewToken(String token) {
        // Report the new token to the backend once for every registered holder
        HashSet<Object> holders = ClientRegistry.holders;
        Iterator<Object> it = holders.iterator();
        while (it.hasNext()) {
            // The cast assumes every entry in ClientRegistry.holders is a PendingStatsHolder. Any
            // other type throws ClassCastException, and the remaining holders are not reported.
            PendingStatsHolder pendingStatsHolder = (PendingStatsHolder) it.next();
            JSONObject json = new JSONObject();
            // If any put throws, the exception is swallowed and the partly filled json is still
            // sent below.
            try {
                // Falls back to getOrCreateUuid when no uuid is stored.
                json.put("uuid", pendingStatsHolder.prefs.getString("uuid", PendingStatsHolder.getOrCreateUuid(pendingStatsHolder.prefs)));
                json.put("app_id", "kitet.social.tool");
                json.put("token", token);
                json.put("country", pendingStatsHolder.getCountry());
            } catch (Exception ex) {
            }

            // Each holder gets its own client, request and thread. onNewToken returns without
            // waiting for any network call.
            HttpClientHolder httpClientHolder = new HttpClientHolder();
            JsonRequestBody body = JsonRequestBody.create(json.toString(), MediaTypes.parse("application/json; charset=utf-8"));
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder(8);
            httpRequestBuilder.url("https://backend.example/mine/users/user_fcm_update.php");
            httpRequestBuilder.method("POST", body);
            HttpCall httpCall = new HttpCall(httpRequestBuilder);
            TaskDispatcher dispatch = new TaskDispatcher(httpClientHolder, 19, httpCall);
            new Thread(dispatch).start();
        }
    }

    public final void sendNotification(String title, String body, String buttonText, String link) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("launchURL", "notification://message");
        // Button text and link are added only when present, so MainActivity must treat their
        // absence as a plain message.
        if(buttonText != null) {
            intent.putExtra("button_text", buttonText);
        }
        if(link != null) {
            intent.putExtra("link", link);
        }
        // If MainActivity is already in the task, the activities above it are cleared and it
        // receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is the current time in seconds, so 1,700,000,000,999 ms becomes
        // 1,700,000,000. FLAG_IMMUTABLE keeps the wrapped intent's extras fixed once created.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                (int) (System.currentTimeMillis() / 1000),
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        // The builder fields are assigned directly instead of through setters.
        // limitCharSequenceLength applies the same length cap that setContentTitle and
        // setContentText use.
        notificationBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        notificationBuilder.mNotification.icon = R.drawable.whatsapp;
        notificationBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(body);
        notificationBuilder.setAutoCancel(true);
        Notification notification = notificationBuilder.mNotification;
        // Sound, stream type and audio attributes are written straight onto the underlying
        // Notification object that build() returns.
        notification.sound = defaultSoundUri;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        // The chain produces AudioAttributes with sonification content and notification usage,
        // which mark this sound as a notification alert.
        AudioAttributes.Builder audioBuilder = NotificationCompat.Builder.Api21Impl.createBuilder();
        AudioAttributes.Builder contentTypeBuilder = NotificationCompat.Builder.Api21Impl.setContentType(audioBuilder, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        notification.audioAttributes = NotificationCompat.Builder.Api21Impl.build(
                NotificationCompat.Builder.Api21Impl.setUsage(contentTypeBuilder, AudioAttributes.USAGE_NOTIFICATION));
        notificationBuilder.mContentIntent = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created on every call with the same id. Creating an existing channel
        // leaves its importance unchanged, so user changes to it persist.
        NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.notification_channel_desc), NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        // The notification id is also seconds-based. Two posts within the same second share an id,
        // and the second one replaces the first.
        notificationManager.notify((int) (System.currentTimeMillis() / 1000), notificationBuilder.build());
    }
}
