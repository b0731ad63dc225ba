// Stand-in for WorkManager's Scheduler (compile-only: cancel).
package androidx.work.impl;

public interface Scheduler {
    void cancel(String workSpecId);
}
