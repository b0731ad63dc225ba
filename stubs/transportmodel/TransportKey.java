// Stand-in for datatransport's TransportContext (DispatchTask kind 21): compile-only.
package transportmodel;

public class TransportKey {
    public String backendName;
}
