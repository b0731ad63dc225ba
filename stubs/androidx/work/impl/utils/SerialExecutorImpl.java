// Stand-in for WorkManager's SerialExecutorImpl: runs tasks one after another on an executor; each
// task is a TaskDispatcher(executor, 21, task), which calls scheduleNext() when the task ends.
package androidx.work.impl.utils;

import app.dispatch.TaskDispatcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutorImpl implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutorImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new TaskDispatcher(this, 21, task));
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
