// Stand-in for datatransport's SynchronizationGuard (compile-only).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(Object criticalSection);
}
