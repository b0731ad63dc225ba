// Stand-in for a library queued event (compile-only).
package app.jobs;

public class QueuedEvent {
}
