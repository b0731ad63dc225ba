// Stand-in for WorkManager WorkGenerationalId (compile-only).
package app.records;

public class EventKey {
}
