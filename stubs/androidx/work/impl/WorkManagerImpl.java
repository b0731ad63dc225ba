// Stand-in for WorkManagerImpl: enqueue stores the request row in the workspec table and runs its worker on a
// background thread, writing RUNNING and then SUCCEEDED/FAILED with the output data; its task executor is a
// serial one.
package androidx.work.impl;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final Context context;
    private final WorkDatabase mWorkDatabase;
    private final SerialExecutorImpl mWorkTaskExecutor;
    private final Executor workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "WM.worker");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManagerImpl(Context context) {
        this.context = context;
        this.mWorkDatabase = new WorkDatabase_Impl(context);
        this.mWorkTaskExecutor = new SerialExecutorImpl(workers);
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context application = context.getApplicationContext();
        // In this stub a new instance replaces the old one whenever the application context
        // differs, whereas WorkManagerImpl keeps the single instance that WorkManager
        // initialization set up.
        if (instance == null || instance.context != application) instance = new WorkManagerImpl(application);
        return instance;
    }

    public WorkDatabase getWorkDatabase() {
        return mWorkDatabase;
    }

    public SerialExecutorImpl getWorkTaskExecutor() {
        return mWorkTaskExecutor;
    }

    public void enqueue(OneTimeWorkRequest request) {
        enqueue(request.getId(), request.workerClass);
    }

    public void enqueue(UUID id, Class<?> workerClass) {
        String workId = id.toString();
        mWorkTaskExecutor.execute(() -> {
            mWorkDatabase.workSpecDao().insertWorkSpec(workId, workerClass.getName());
            workers.execute(() -> runWorker(workId, id, workerClass));
        });
    }

    private void runWorker(String workId, UUID id, Class<?> workerClass) {
        mWorkDatabase.workSpecDao().setState(workId, WorkInfo.State.RUNNING, null);
        WorkInfo.State state = WorkInfo.State.FAILED;
        Data output = new Data(new HashMap<>());
        try {
            Worker worker = (Worker) workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(id));
            ListenableWorker.Result result = worker.doWork();
            if (result instanceof ListenableWorker.Result.Success) state = WorkInfo.State.SUCCEEDED;
            if (result != null) output = result.outputData;
        } catch (Exception e) {
            android.util.Log.e("WM-WorkerWrapper", "Work " + workId + " failed", e);
        }
        mWorkDatabase.workSpecDao().setState(workId, state, output);
    }
}
