// Stand-in for play-services-tasks Tasks: finished tasks, callables on an executor, whenAll.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            // Only Exception is caught, so an Error leaves this task unfinished; Play services
            // fails the task instead.
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Succeeds when every task has succeeded, fails with the first failure once all are done. */
    public static Task<Void> whenAll(Task<?>... tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        Exception[] failure = new Exception[1];
        if (tasks.length == 0) source.setResult(null);
        for (Task<?> task : tasks) {
            ((Task<Object>) task).addOnCompleteListener(Task.DIRECT, t -> {
                synchronized (failure) {
                    if (failure[0] == null) failure[0] = t.getException();
                }
                if (left.decrementAndGet() == 0) {
                    // Play services wraps the failure in an ExecutionException counting failed
                    // tasks; this stub sets it bare.
                    if (failure[0] == null) source.setResult(null);
                    else source.setException(failure[0]);
                }
            });
        }
        return source.getTask();
    }
}
