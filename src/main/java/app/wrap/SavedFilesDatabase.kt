/*
 * Records saved files in the saved table and answers whether a file path is already there, using
 * the connection passed in.
 */
package app.wrap

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * The saved-files registry: table "saved" of the local database (kind 0).
 */
class SavedFilesDatabase(
    @JvmField val kind: Int,
    @JvmField val database: SQLiteDatabase
) {

    companion object {
        @JvmField
        var instance: SavedFilesDatabase? = null
    }

    /**
     * Each call inserts a new row stamped with the current time, and an existing row for the same
     * file is not replaced.
     */
    fun saveFile(file: String?, savedUri: String?) {
        database
            .insert("saved",5.toString(),ContentValues().apply {
            put("file", file)
            put("saved_uri", savedUri)
            put("timestamp", System.currentTimeMillis())
        })
    }

    fun isSaved(file: String?): Boolean {
        val cursor = database.query(
            "saved",arrayOf("file"),
            "file = ?",arrayOf(file),null,null,null,"1")
        // The query is limited to one row, so count is either 0 or 1.
        val exists = cursor.count>0
        cursor.close()
        return exists
    }
}
