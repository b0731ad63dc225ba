// Stand-in for WorkManager's WorkSpecDao: writes request rows of the workspec table; each write
// tells the invalidation tracker.
package androidx.work.impl.model;

import android.content.ContentValues;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import androidx.work.Data;

public final class WorkSpecDao {
    public final WorkDatabase database;

    public WorkSpecDao(WorkDatabase database) {
        this.database = database;
    }

    public void insertWorkSpec(String id, String workerClassName) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("state", WorkInfo.State.ENQUEUED.ordinal());
        values.put("worker_class_name", workerClassName);
        values.put("last_enqueue_time", System.currentTimeMillis());
        database.getWritableDatabase().insertOrThrow("workspec", null, values);
        database.getInvalidationTracker().notifyChanged("workspec");
    }

    /**
     * Takes the output along with the state, whereas WorkManager's setState(state, id) returns a
     * row count and output is set separately.
     */
    public void setState(String id, WorkInfo.State state, Data output) {
        ContentValues values = new ContentValues();
        values.put("state", state.ordinal());
        if (output != null) values.put("output", output.toJson());
        database.getWritableDatabase().update("workspec", values, "id = ?", new String[]{id});
        database.getInvalidationTracker().notifyChanged("workspec");
    }
}
