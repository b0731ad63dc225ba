// Stand-in for datatransport's Transport (schedule an event); not the OkHttp request builder.
package transport;

public class HttpRequestBuilder {
    public void schedule(Object event, Object callback) {
    }
}
