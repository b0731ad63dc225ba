// Stand-in for androidx.work.WorkInfo: its State (ordinals as stored in the workspec table).
package androidx.work;

public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
