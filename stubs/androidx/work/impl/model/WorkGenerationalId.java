// Stand-in for WorkManager's WorkGenerationalId (compile-only: its work spec id).
package androidx.work.impl.model;

public class WorkGenerationalId {
    public String workSpecId;
}
