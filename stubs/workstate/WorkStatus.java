// Stand-in for the WorkInfo delivered to observers: id, state and output data of one request.
package workstate;

import androidx.work.WorkInfo;

import java.util.Objects;

import support.WorkData;

public final class WorkStatus {
    public final String id;
    public final WorkInfo.State state;
    public final WorkData outputData;

    public WorkStatus(String id, WorkInfo.State state, WorkData outputData) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WorkStatus)) return false;
        WorkStatus status = (WorkStatus) other;
        return id.equals(status.id) && state == status.state && outputData.equals(status.outputData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, state, outputData);
    }
}
