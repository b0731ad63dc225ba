// Stand-in for PerfMark (compile-only).
package tracing;

public class Trace {
    public static final Object log = new Object();

    public static void begin() {}
}
