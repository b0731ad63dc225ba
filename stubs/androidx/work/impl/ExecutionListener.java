// Stand-in for WorkManager ExecutionListener (compile-only).
package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
