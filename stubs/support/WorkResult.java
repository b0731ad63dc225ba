// Stand-in for ListenableWorker.Result: the outcome of doWork with its output data.
package support;

public abstract class WorkResult {
    public final WorkData outputData;

    protected WorkResult(WorkData outputData) {
        this.outputData = outputData;
    }
}
