// Stand-in for datatransport's TransportContext (compile-only).
package com.google.android.datatransport.runtime;

public class TransportContext {
    public String backendName;

    public String getBackendName() {
        return backendName;
    }
}
