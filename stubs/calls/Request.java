// Stand-in for gRPC-OkHttp request (compile-only).
package calls;

public class Request {
}
