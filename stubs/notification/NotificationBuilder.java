// Stand-in for androidx NotificationCompat.Builder: the fields the code fills (and its Notification for the
// icon, sound and flags) are built into a real android.app.Notification on the channel.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** limitCharSequenceLength. */
    public static CharSequence prepareText(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) return text;
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) notification.flags |= Notification.FLAG_AUTO_CANCEL;
        else notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (notification.sound != null) builder.setSound(notification.sound, notification.audioAttributes);
        return builder.build();
    }
}
