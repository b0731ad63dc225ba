// Stand-in for datatransport's TransportScheduleCallback (compile-only).
package com.google.android.datatransport.runtime.scheduling;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
