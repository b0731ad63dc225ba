// Stand-in for Firebase In-App Messaging analytics subscription (compile-only).
package common;

public class AnalyticsSubscription {
    public Connector connector = new Connector();
    public Object handle;

    public static class Connector {
        public Object registerListener(String origin, Object listener) {
            // Returns null and keeps no listener; the library returns a handle for the registered
            // listener.
            return null;
        }
    }
}
