// Stand-in for datatransport's DefaultScheduler (DispatchTask kind 21): compile-only members.
package scheduler;

import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");
    public BackendRegistry registry = new BackendRegistry();
    public Object guard;

    public static class BackendRegistry {
        public Object lookup(String backendName) {
            return null;
        }
    }
}
