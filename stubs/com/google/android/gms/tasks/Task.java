// Stand-in for play-services-tasks Task: a small real task that runs its continuations and
// listeners on the given executors once it completes.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);
    static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    void complete(TResult value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Play services throws RuntimeExecutionException, a RuntimeException subclass; this stub
        // throws a plain RuntimeException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN, listener);
    }

    /** Delivered on the main thread, and dropped when the activity is finishing by then. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // Checks isFinishing only at delivery; Play services instead removes the listener when the
        // activity stops.
        return addOnCompleteListener(MAIN, task -> {
            if (!activity.isFinishing()) listener.onComplete(task);
        });
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                Task<R> inner = continuation.then(this);
                if (inner == null) next.complete(null, new NullPointerException("Continuation returned null"));
                else inner.addOnCompleteListener(DIRECT, t -> next.complete(t.result, t.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<? super TResult, R> continuation) {
        return continueWithTask(executor, task -> {
            if (task.exception != null) throw task.exception;
            return continuation.then(task.result);
        });
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<? super TResult, R> continuation) {
        return onSuccessTask(MAIN, continuation);
    }
}
