// Stand-in for datatransport's Transport (schedule an event; compile-only).
package com.google.android.datatransport;

public interface Transport {
    void schedule(Object event, Object callback);
}
