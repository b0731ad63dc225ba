// Stand-in for the WorkSpecDao_Impl query callable (kind 1: work statuses): runs the given SQL
// with the ids as arguments and reads each row into a WorkStatus.
package app.query;

import android.database.Cursor;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import support.WorkData;
import workstate.WorkStatus;

public final class WorkQueryCallable implements Callable<List<WorkStatus>> {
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
    public List<WorkStatus> call() {
        List<WorkStatus> statuses = new ArrayList<>();
        try (Cursor cursor = dao.database.getReadableDatabase().rawQuery(query, ids.toArray(new String[0]))) {
            int id = cursor.getColumnIndexOrThrow("id");
            int state = cursor.getColumnIndexOrThrow("state");
            int output = cursor.getColumnIndexOrThrow("output");
            while (cursor.moveToNext()) {
                statuses.add(new WorkStatus(cursor.getString(id), WorkInfo.State.values()[cursor.getInt(state)],
                        WorkData.fromJson(cursor.getString(output))));
            }
        }
        return statuses;
    }
}
