// Stand-in for jsoup's obfuscated connection request: d = header, h = followRedirects,
// k = ignoreHttpErrors, f = timeout in ms.
package nj;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public boolean h = true;
    public boolean k;
    public int f = 30000;

    public d_2(String url) {
        this.url = url;
    }

    public d_2 d(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
