// Stand-in for Firebase's events.Event (compile-only, library-internal).
package com.google.firebase.events;

public class Event {
}
