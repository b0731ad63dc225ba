// Stand-in for FCM RemoteMessage: built from the message bundle; getData (keys without the
// google./gcm. prefixes), getNotification (title and body), null without one.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        // Only the title and body are read here, while Firebase's notification also carries an
        // icon, an image, a channel and more.
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
