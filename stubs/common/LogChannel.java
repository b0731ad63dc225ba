// Stand-in for play-services measurement log channel (compile-only).
package common;

public class LogChannel {
    /**
     * All four calls discard what they are given; the library writes it to the log.
     */
    public void logWithArg(Object arg, String message) {}

    public void logWithTwoArgs(Object arg, String message, Object arg2) {}

    public void logWithThreeArgs(String message, Object arg, Object arg2, Object arg3) {}

    public void logMessage(String message) {}
}
