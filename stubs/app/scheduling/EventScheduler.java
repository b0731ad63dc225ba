// Stand-in for a library event scheduler (compile-only).
package app.scheduling;

public interface EventScheduler {
    void schedule(app.jobs.QueuedEvent event, int attempt);
}
