/*
 * Takes the url, method, body and headers of an HttpRequestBuilder when built. headers is the
 * builder's own map, so later edits to it show here too.
 */
package app.dispatch;

import http.HttpRequestBuilder;
import http.JsonRequestBody;

import java.util.Map;

/**
 * An HTTP request (OkHttp Request), built from HttpRequestBuilder.
 */
public final class HttpCall {
    public String url;
    public String method;
    public JsonRequestBody body;
    public Map<String, String> headers;

    public HttpCall(HttpRequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.headers = builder.headers;
    }
}
