// Stand-in for gRPC-OkHttp stream sender (compile-only).
package transport;

public class RequestSender {
    public static void send(RequestState.Session session, calls.Request request, String path) {}
}
