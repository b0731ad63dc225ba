// Stand-in for WorkManager Processor (compile-only).
package app.jobs;

import java.util.ArrayList;
import java.util.List;

public class EventEmitter {
    public final Object lock = new Object();
    public final List<Object> listeners = new ArrayList<>();
}
