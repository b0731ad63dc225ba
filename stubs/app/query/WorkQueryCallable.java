// Stand-in for the WorkSpecDao_Impl query callable (kind 1: work statuses): runs the given SQL
// with the ids as arguments and reads each row into a WorkInfo.
package app.query;

import android.database.Cursor;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkQueryCallable implements Callable<List<WorkInfo>> {
    public final String query;
    public final List<String> ids;
    public final WorkSpecDao dao;
    public final int kind;

    public WorkQueryCallable(String query, List<String> ids, WorkSpecDao dao, int kind) {
        this.query = query;
        this.ids = ids;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public List<WorkInfo> call() {
        List<WorkInfo> statuses = new ArrayList<>();
        try (Cursor cursor = dao.database.getReadableDatabase().rawQuery(query, ids.toArray(new String[0]))) {
            int id = cursor.getColumnIndexOrThrow("id");
            int state = cursor.getColumnIndexOrThrow("state");
            int output = cursor.getColumnIndexOrThrow("output");
            while (cursor.moveToNext()) {
                // This stub reads output as JSON text, whereas WorkManager stores it as a BLOB of
                // Data's serialized bytes.
                statuses.add(new WorkInfo(cursor.getString(id), WorkInfo.State.values()[cursor.getInt(state)],
                        Data.fromJson(cursor.getString(output))));
            }
        }
        return statuses;
    }
}
