// Stand-in for play-services measurement service (compile-only).
package metrics;

import common.LogChannel;

public class MetricsService {
    public Logger logger = new Logger();

    public static void ensureInitialized(Logger logger) {}

    public static class Logger {
        public LogChannel levelOne, levelTwo, levelTwoFlagged, levelTwoAlternate, levelFour;
        public LogChannel levelFive, levelFiveFlagged, levelFiveAlternate, otherLevels;
    }
}
