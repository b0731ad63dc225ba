// Stand-in for Firebase In-App Messaging's common types proto (compile-only: TriggeringCondition
// and its Event).
package com.google.firebase.inappmessaging;

public final class CommonTypesProto {
    public static class TriggeringCondition {
        public final Event event = new Event();

        public Event getEvent() {
            return event;
        }
    }

    public static class Event {
        public String getName() {
            // Always empty here, not the name set on the event.
            return "";
        }
    }
}
