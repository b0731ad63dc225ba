// Stand-in for gRPC-OkHttp client stream state (compile-only).
package transport;

public class RequestState {
    public Config config = new Config();
    public boolean hasBody;
    public Session session = new Session();

    public static class Config {
        public Object path;
    }

    public static class Session {
        public final Object lock = new Object();
    }
}
