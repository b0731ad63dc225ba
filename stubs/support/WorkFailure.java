// Stand-in for ListenableWorker.Result.Failure.
package support;

public final class WorkFailure extends WorkResult {
    public WorkFailure(WorkData outputData) {
        super(outputData);
    }
}
