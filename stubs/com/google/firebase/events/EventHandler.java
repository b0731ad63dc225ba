// Stand-in for Firebase's events.EventHandler interface.
package com.google.firebase.events;

public interface EventHandler {
    void handle(Event event);
}
