// Stand-in for datatransport TransportContext (compile-only).
package app.delivery;

import com.google.android.datatransport.Priority;

public class TransportTarget {
    public TransportTarget withPriority(Priority priority) {
        return this;
    }
}
