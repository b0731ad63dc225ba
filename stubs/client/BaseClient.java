// Stand-in for play-services-base GmsClient (compile-only).
package client;

public class BaseClient {
    public Object getService() {
        return null;
    }
}
