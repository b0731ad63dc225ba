/*
 * Opens or creates the app-private local.db on construction and makes sure the saved table exists
 * before anything queries it.
 */
package app.wrap;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the local database that holds the "saved" table.
 */
public final class LocalDatabaseHelper {
    public static LocalDatabaseHelper instance;

    public SQLiteDatabase database;

    public LocalDatabaseHelper(Context context) {
        database = context.openOrCreateDatabase("local.db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes the constructor repeatable, and an existing table keeps its rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS saved (file TEXT, saved_uri TEXT, timestamp INTEGER)");
    }
}
