// Stand-in for androidx FullyDrawnReporter's report task (library-internal).
package activity;

public class ScheduledTask implements Runnable {
    public static void execute(ScheduledTask task) {
        task.run();
    }

    @Override
    public void run() {
    }
}
