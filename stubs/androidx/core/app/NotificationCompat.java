// Stand-in for androidx NotificationCompat: its Builder's fields the code fills (and its Notification for the icon,
// sound and flags) are built into a real android.app.Notification on the channel; Builder.Api21Impl holds the
// AudioAttributes helpers.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;

public class NotificationCompat {
    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context mContext;
        public final String mChannelId;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public final Notification mNotification = new Notification();

        public Builder(Context context, String channelId) {
            mContext = context;
            mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
            mNotification.audioStreamType = Notification.STREAM_DEFAULT;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) return text;
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }

        public Builder setAutoCancel(boolean autoCancel) {
            if (autoCancel) mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            else mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Only when, icon, title, text, content intent, auto-cancel and sound reach the
            // notification; androidx also copies the other flags and fields of mNotification.
            Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                    .setWhen(mNotification.when)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            if (mNotification.sound != null) builder.setSound(mNotification.sound, mNotification.audioAttributes);
            return builder.build();
        }

        public static class Api21Impl {
            private Api21Impl() {
            }

            public static AudioAttributes.Builder createBuilder() {
                return new AudioAttributes.Builder();
            }

            public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
                return builder.setContentType(contentType);
            }

            public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
                return builder.setUsage(usage);
            }

            public static AudioAttributes build(AudioAttributes.Builder builder) {
                return builder.build();
            }
        }
    }
}
