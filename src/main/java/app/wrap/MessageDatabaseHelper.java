/*
 * Holds a read-only connection to simplelove.db in the app's database directory, opened as soon as
 * the object is built.
 */
package app.wrap;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the copied databases/simplelove.db read-only. A missing file throws instead of creating an
 * empty database, so HomeF still copies the asset.
 */
public final class MessageDatabaseHelper {
    public static MessageDatabaseHelper instance;

    public final int kind;
    public final SQLiteDatabase database;

    public MessageDatabaseHelper(Context context, int kind) {
        this.kind = kind;
        // In read-only mode, any insert or update through this connection fails.
        this.database = SQLiteDatabase.openDatabase(context.getDatabasePath("simplelove.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }
}
