// Stand-in for a library log session (compile-only).
package diagnostics;

public class LogSession {
    public String tag() {
        return "LogSession";
    }
}
