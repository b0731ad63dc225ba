// Stand-in for datatransport's CCT BatchedLogRequest (compile-only).
package com.google.android.datatransport.cct.internal;

public class BatchedLogRequest {
}
