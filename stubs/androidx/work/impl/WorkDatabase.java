// Stand-in for WorkManager's Room WorkDatabase: an SQLite database with its workspec DAO and invalidation
// tracker.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Extends SQLiteOpenHelper here, whereas WorkManager's WorkDatabase is a Room RoomDatabase with
 * many more DAOs.
 */
public abstract class WorkDatabase extends SQLiteOpenHelper {
    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);
    private final InvalidationTracker tracker = new InvalidationTracker(this, "WorkTag", "WorkProgress", "workspec");

    protected WorkDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public InvalidationTracker getInvalidationTracker() {
        return tracker;
    }
}
