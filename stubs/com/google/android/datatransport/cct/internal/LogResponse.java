// Stand-in for datatransport's CCT LogResponse (compile-only).
package com.google.android.datatransport.cct.internal;

import java.io.Reader;

public class LogResponse {
    public long getNextRequestWaitMillis() {
        return 0L;
    }

    public static LogResponse fromJson(Reader reader) {
        // Reader ignored; the library parses the response.
        return new LogResponse();
    }
}
