// Stand-in for datatransport's SynchronizationGuard (DispatchTask kind 21): compile-only.
package eventstore;

public class EventStore {
    public Object runCriticalSection(Object criticalSection) {
        return null;
    }
}
