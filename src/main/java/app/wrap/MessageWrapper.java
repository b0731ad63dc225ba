/*
 * Serves random messages from a database handle that is opened elsewhere and passed in, reading
 * only the title and message columns.
 */
package app.wrap;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import model.ShareInfo;

/**
 * Reads messages from the simplelove table (category, title, message).
 */
public final class MessageWrapper {
    public static MessageWrapper instance;

    public final int kind;
    public final SQLiteDatabase database;

    public MessageWrapper(int kind, SQLiteDatabase database) {
        this.kind = kind;
        this.database = database;
    }

    /**
     * A random message of the category, shared with the app's store link; null when there is none.
     */
    public ShareInfo pickMessage(String category) {
        Cursor cursor = database.query("simplelove", new String[]{"title", "message"}, "category = ?",
                new String[]{category}, null, null, "RANDOM()", "1");
        try {
            if (!cursor.moveToFirst()) return null;
            return new ShareInfo(cursor.getString(0), cursor.getString(1),
                    "https://play.google.com/store/apps/details?id=kitet.social.tool");
        } finally {
            // The cursor is closed in finally, which also covers the early null return.
            cursor.close();
        }
    }
}
