// Stand-in for Firebase's events.Event (compile-only, library-internal).
package events;

public class Event {
}
