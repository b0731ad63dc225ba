// Stand-in for WorkManagerImpl (t = getInstance, i = enqueue; c = the WorkDatabase, d = the serial
// task executor): enqueue stores the request row in the workspec table and runs its worker on a
// background thread, writing RUNNING and then SUCCEEDED/FAILED with the output data.
package androidx.work.impl;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.MultiHandler;
import app.work.TaskQueue;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import support.WorkData;
import support.WorkResult;
import support.WorkSuccess;

public final class b_2 {
    private static b_2 instance;
    public final Context context;
    public final WorkDatabase c;
    public final TaskQueue d;
    private final Executor workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "WM.worker");
        thread.setDaemon(true);
        return thread;
    });

    private b_2(Context context) {
        this.context = context;
        this.c = new WorkDatabase_Impl(context);
        this.d = new TaskQueue(workers);
    }

    public static synchronized b_2 t(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new b_2(application);
        return instance;
    }

    public void i(MultiHandler request) {
        enqueue(request.id, request.workerClass);
    }

    public void enqueue(UUID id, Class<?> workerClass) {
        String workId = id.toString();
        d.execute(() -> {
            c.w().insertWorkSpec(workId, workerClass.getName());
            workers.execute(() -> runWorker(workId, id, workerClass));
        });
    }

    private void runWorker(String workId, UUID id, Class<?> workerClass) {
        c.w().setState(workId, WorkInfo.State.RUNNING, null);
        WorkInfo.State state = WorkInfo.State.FAILED;
        WorkData output = new WorkData(new HashMap<>());
        try {
            Worker worker = (Worker) workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(id));
            WorkResult result = worker.doWork();
            if (result instanceof WorkSuccess) state = WorkInfo.State.SUCCEEDED;
            if (result != null) output = result.outputData;
        } catch (Exception e) {
            android.util.Log.e("WM-WorkerWrapper", "Work " + workId + " failed", e);
        }
        c.w().setState(workId, state, output);
    }
}
