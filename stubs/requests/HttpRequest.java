// Stand-in for datatransport CctTransportBackend.HttpRequest (compile-only: url, apiKey, body).
package requests;

public class HttpRequest {
    public Object url;
    public Object apiKey;
    public Object body;
}
