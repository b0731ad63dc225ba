// Stand-in for datatransport's TransportScheduleCallback (DispatchTask kind 21): compile-only.
package transportapi;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
