// Stand-in for Firebase's events.EventHandler interface.
package events;

public interface EventSubscriber {
    void onEvent(Event event);
}
