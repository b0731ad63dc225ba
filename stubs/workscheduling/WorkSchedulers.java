// Stand-in for WorkManager's Schedulers (compile-only: the enqueue here runs work directly).
package workscheduling;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import workconfig.WorkConfig;

public final class WorkSchedulers {
    public static void schedule(WorkConfig config, WorkDatabase database, List<WorkScheduler> schedulers) {
    }
}
