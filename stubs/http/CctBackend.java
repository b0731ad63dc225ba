// Stand-in for datatransport CctTransportBackend (compile-only: the fields its request reads).
package http;

import encoding.DataEncoder;

public class CctBackend {
    public int readTimeout = 40000;
    public DataEncoder dataEncoder;
}
