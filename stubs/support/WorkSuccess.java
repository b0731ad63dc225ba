// Stand-in for ListenableWorker.Result.Success.
package support;

public final class WorkSuccess extends WorkResult {
    public WorkSuccess(WorkData outputData) {
        super(outputData);
    }
}
