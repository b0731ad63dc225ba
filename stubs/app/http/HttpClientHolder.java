// Stand-in for OkHttpClient: the timeouts the calls use (OkHttp's 10 s defaults).
package app.http;

public final class HttpClientHolder {
    public int connectTimeoutMillis = 10000;
    public int readTimeoutMillis = 10000;
}
