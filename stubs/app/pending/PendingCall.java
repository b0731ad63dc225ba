// Stand-in for a library pending callback (compile-only).
package app.pending;

public class PendingCall {
    public Object listener;
    public Object key;
}
