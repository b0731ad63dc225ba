// Stand-in for androidx.work.WorkInfo: id, state and output data of one request, and its State (ordinals as
// stored in the workspec table).
package androidx.work;

import java.util.Objects;

public final class WorkInfo {
    public final String id;
    public final State state;
    public final Data outputData;

    public WorkInfo(String id, State state, Data outputData) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WorkInfo)) return false;
        WorkInfo info = (WorkInfo) other;
        return id.equals(info.id) && state == info.state && outputData.equals(info.outputData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, state, outputData);
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
