// Stand-in for androidx.work.Worker: WorkManager creates it with (Context, WorkerParameters) and
// calls doWork() on a background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    private final Context context;

    /**
     * params is ignored in this stub, whereas WorkManager's worker keeps it for getId().
     */
    public Worker(Context context, WorkerParameters params) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public abstract Result doWork();
}
