// Stand-in for datatransport's merged critical-section lambdas (compile-only; kind 11 persists an
// event in the event store).
package tasks;

public final class IndexedTask {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public IndexedTask(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public Object execute() {
        return null;
    }
}
