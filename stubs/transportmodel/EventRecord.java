// Stand-in for datatransport's EventInternal (DispatchTask kind 21): compile-only.
package transportmodel;

public class EventRecord {
}
