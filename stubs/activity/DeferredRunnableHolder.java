// Stand-in for androidx ComponentActivity's ReportFullyDrawnExecutor (library-internal: the pending runnable).
package activity;

public class DeferredRunnableHolder {
    public Runnable pendingRunnable;
}
