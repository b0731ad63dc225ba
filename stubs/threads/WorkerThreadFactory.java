// Stand-in for OkHttp threadFactory (compile-only).
package threads;

import java.util.concurrent.ThreadFactory;

/**
 * Each thread here is a plain new Thread with no name and no daemon setting, unlike OkHttp's
 * threadFactory, which gives every thread its given name and daemon flag.
 */
public class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
