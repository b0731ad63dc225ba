// Stand-in for a library logger (compile-only).
package diagnostics;

public class Logger {
    public LogSession session;

    public static void validate(LogSession session) {}
}
