// Stand-in for datatransport's CCT LogResponse (compile-only).
package backend;

import java.io.Reader;

public class ResponseBody {
    public long nextRequestWaitMillis;

    public static ResponseBody parse(Reader reader) {
        return new ResponseBody();
    }
}
