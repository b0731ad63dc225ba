// Stand-in for WorkManager's Scheduler (compile-only: cancel).
package workscheduling;

public interface WorkScheduler {
    void cancel(String workSpecId);
}
