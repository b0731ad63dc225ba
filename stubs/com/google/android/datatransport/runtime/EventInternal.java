// Stand-in for datatransport's EventInternal (compile-only).
package com.google.android.datatransport.runtime;

public class EventInternal {
}
