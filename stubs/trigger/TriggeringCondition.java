// Stand-in for Firebase In-App Messaging's TriggeringCondition proto (compile-only).
package trigger;

public class TriggeringCondition {
    public final EventInfo event = new EventInfo();

    public EventInfo getEvent() {
        return event;
    }

    public static class EventInfo {
        public String getName() {
            return "";
        }
    }
}
