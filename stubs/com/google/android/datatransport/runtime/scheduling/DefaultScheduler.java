// Stand-in for datatransport's DefaultScheduler (compile-only members).
package com.google.android.datatransport.runtime.scheduling;

import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("com.google.android.datatransport.runtime.TransportRuntime");
    public BackendRegistry backendRegistry = new BackendRegistry();
    public Object guard;

    public static class BackendRegistry {
        public Object get(String backendName) {
            // Always null; the runtime returns the backend registered under that name.
            return null;
        }
    }
}
