// Stand-in for a Firebase task-producing callable used by CallbackDispatcher case 2 (compile-only).
package app.dispatch;

public interface TaskCallable {
    Object call();
}
