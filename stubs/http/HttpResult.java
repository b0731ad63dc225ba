// Stand-in for datatransport CctTransportBackend.HttpResponse.
package http;

import java.net.URL;

public final class HttpResult {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public HttpResult(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
