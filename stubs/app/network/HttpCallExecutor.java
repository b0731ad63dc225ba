// Stand-in for OkHttp RealCall: sends the request through java.net.URL / HttpURLConnection.
package app.network;

import app.dispatch.HttpCall;
import app.http.HttpClientHolder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpCallExecutor {
    public final HttpClientHolder client;
    public final HttpCall request;

    public HttpCallExecutor(HttpClientHolder client, HttpCall request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(client.connectTimeoutMillis);
        connection.setReadTimeout(client.readTimeoutMillis);
        connection.setRequestMethod(request.method);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (request.body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.body.contentType.toString());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.content);
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(body);
            }
        }
        connection.disconnect();
        // The whole body is read into a string and the connection is closed before returning, so
        // close() has nothing to release, whereas an OkHttp Response keeps an open body stream
        // until it is closed.
        return new Response(code, body.toString(StandardCharsets.UTF_8));
    }

    /** OkHttp Response: `successful` is a 2xx code. */
    public static final class Response implements Closeable {
        public final int code;
        public final boolean successful;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.successful = code >= 200 && code < 300;
            this.body = body;
        }

        @Override
        public void close() {
        }
    }
}
