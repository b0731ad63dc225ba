// Stand-in server: one loopback HTTP server standing in for every web host the app names (the
// wallpaper site and its images, the image CDN, the stats and token endpoints, the connectivity
// check and Firebase Remote Config). GETs are answered from the files under data/<host>/<path>
// beside this class; POSTs are recorded in `posted` and answered 200, or 503 when their <host>/<path>
// is listed in `refused` (set by a run). install() starts it once per
// JVM and routes https://<named host>/<path> to it through a URLStreamHandlerFactory.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final List<String> HOSTS = List.of("wallpaperaccess.com", "www.google.com", "content.example",
            "api.example", "backend.example", "firebaseremoteconfig.googleapis.com");

    // Kept in the system properties so that every Robolectric sandbox sees the one server.
    private static final Properties SHARED = System.getProperties();

    /** Every POST received, oldest first: keys host, path, type, body. */
    public static final List<Map<String, String>> posted = shared("standin.server.posted");

    /** POST targets refused with 503, as host + path, e.g. "api.example/mine/users/daily_stats.php". */
    public static final List<String> refused = shared("standin.server.refused");

    private StandInServer() {
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> shared(String key) {
        synchronized (SHARED) {
            Object list = SHARED.get(key);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<T>());
                SHARED.put(key, list);
            }
            return (List<T>) list;
        }
    }

    /** Data folder: the system property standin.data, else stubs/standin/server/data. */
    public static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/standin/server/data"));
    }

    /** Starts the server and the routing once; returns the loopback port. */
    public static int install() {
        synchronized (SHARED) {
            Object port = SHARED.get("standin.server.port");
            if (port == null) {
                int[] started = new int[1];
                IOException[] failure = new IOException[1];
                // Started from a daemon thread, so the server's threads do not keep the JVM alive.
                Thread starter = new Thread(() -> {
                    try {
                        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                        server.createContext("/", StandInServer::handle);
                        server.setExecutor(Executors.newCachedThreadPool(r -> {
                            Thread t = new Thread(r, "standin-server");
                            t.setDaemon(true);
                            return t;
                        }));
                        server.start();
                        started[0] = server.getAddress().getPort();
                    } catch (IOException e) {
                        failure[0] = e;
                    }
                });
                starter.setDaemon(true);
                starter.start();
                try {
                    starter.join();
                    if (failure[0] != null) throw failure[0];
                    URL defaultHttps = new URL("https://localhost/");
                    URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Router(defaultHttps, started[0]) : null);
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException("Stand-in server did not start", e);
                }
                port = started[0];
                SHARED.put("standin.server.port", port);
                // jsoup otherwise fetches through java.net.http.HttpClient, which bypasses java.net.URL.
                System.setProperty("jsoup.useHttpClient", "false");
            }
            return (Integer) port;
        }
    }

    /** Sends the named hosts to the loopback server (plain http, path prefixed by the host). */
    private static final class Router extends URLStreamHandler {
        private final URL defaultHttps;
        private final int port;

        Router(URL defaultHttps, int port) {
            this.defaultHttps = defaultHttps;
            this.port = port;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            // Hosts must match a listed name exactly, so a subdomain of a listed host still goes
            // to the real network.
            if (HOSTS.contains(u.getHost())) {
                String file = u.getFile().isEmpty() ? "/" : u.getFile();
                // Callers get a plain http connection to loopback, not an HttpsURLConnection as
                // from a real https host, so a cast to HttpsURLConnection fails.
                return new URL("http", "127.0.0.1", port, "/" + u.getHost() + file).openConnection();
            }
            // Same protocol as the context URL, so the JDK's own https handler opens it.
            return new URL(defaultHttps, u.toExternalForm()).openConnection();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String rest = slash < 0 ? "/" : path.substring(slash);
        byte[] request = exchange.getRequestBody().readAllBytes();
        int code = 200;
        String type;
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> record = new LinkedHashMap<>();
            record.put("host", host);
            record.put("path", rest);
            record.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            record.put("body", new String(request, StandardCharsets.UTF_8));
            posted.add(record);
            if (refused.contains(host + rest)) code = 503;
            type = "application/json";
            // Every POST gets this fixed JSON answer whatever it carried; a refused one gets the
            // error form with 503.
            body = (code == 200 ? "{\"status\":\"success\"}" : "{\"status\":\"error\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            File file = find(new File(dataDir(), host), rest);
            if (file == null) {
                code = 404;
                type = "text/html";
                body = "<html><body><h1>404 Not Found</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            } else {
                String name = file.getName();
                // The type comes from the extension alone: anything but .jpg or .json, a .png
                // image included, is sent as text/html.
                type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".json") ? "application/json" : "text/html; charset=utf-8";
                body = Files.readAllBytes(file.toPath());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** data/<host>/<path>, with index.html for a folder and .html or .json for a bare name. */
    private static File find(File root, String path) {
        // Any path holding two dots, even a name like a..b.jpg, gets 404.
        if (path.contains("..")) return null;
        File file = new File(root, path);
        if (file.isDirectory()) file = new File(file, "index.html");
        if (file.isFile()) return file;
        for (String extension : new String[]{".html", ".json"}) {
            File candidate = new File(root, path + extension);
            if (candidate.isFile()) return candidate;
        }
        return null;
    }
}
