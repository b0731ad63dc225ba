// Stand-in for OkHttp Request.Builder (kind 8): collects url, method, body and headers.
package http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequestBuilder {
    public final int kind;
    public String url;
    public String method = "GET";
    public JsonRequestBody body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequestBuilder(int kind) {
        this.kind = kind;
    }

    public HttpRequestBuilder url(String url) {
        // The string is stored unparsed; OkHttp's url() throws IllegalArgumentException on a
        // malformed URL.
        this.url = url;
        return this;
    }

    public HttpRequestBuilder method(String method, JsonRequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }
}
