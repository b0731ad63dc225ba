// Stand-in for WorkManager ExecutionListener (compile-only).
package app.jobs;

public interface EventListener {
    void onEventReceived(app.records.EventKey key, boolean needsReschedule);
}
