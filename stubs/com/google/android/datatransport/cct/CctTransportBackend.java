// Stand-in for datatransport's CctTransportBackend (compile-only: the fields its request reads, its
// HttpRequest and HttpResponse).
package com.google.android.datatransport.cct;

import encoding.DataEncoder;

import java.net.URL;

public class CctTransportBackend {
    public int readTimeout = 40000;
    public DataEncoder dataEncoder;

    public static class HttpRequest {
        public Object url;
        public Object apiKey;
        public Object requestBody;
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
