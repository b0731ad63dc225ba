// Stand-in for WorkManager's Schedulers (compile-only: the enqueue here runs work directly).
package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

public final class Schedulers {
    /**
     * Does nothing in this stub, whereas WorkManager hands eligible work to each scheduler.
     */
    public static void schedule(Configuration config, WorkDatabase database, List<Scheduler> schedulers) {
    }
}
