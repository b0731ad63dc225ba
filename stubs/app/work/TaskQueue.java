// Stand-in for WorkManager's SerialExecutorImpl: runs tasks one after another on an executor; each
// task is a TaskDispatcher(queue, 21, task), which calls next() when the task ends.
package app.work;

import app.dispatch.TaskDispatcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new TaskDispatcher(this, 21, task));
        if (active == null) next();
    }

    public synchronized void next() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
