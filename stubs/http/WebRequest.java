// Stand-in for jsoup's Connection.Request: the headers and options a fetch applies.
package http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WebRequest {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public boolean followRedirects = true;
    public boolean ignoreHttpErrors;
    public int timeout = 30000;

    public WebRequest(String url) {
        this.url = url;
    }

    public WebRequest header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
