package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

/**
 * Wraps one connection so that its failure text can be read and the connection released through
 * close().
 */
public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        // getErrorStream is null when the server sent no error body; the failure then has no text
        // of its own.
        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) return "";
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(errorStream));
        try {
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
                // Every line, including the last, ends with '\n', whatever terminator the body
                // used.
                out.append('\n');
            }
            return out.toString();
        } finally {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Returns null for a 2xx response, otherwise a description of the failure including the error body. */
    public final String getErrorMessage() {
        HttpURLConnection connection = this.connection;
        try {
            boolean success = false;
            // An IOException here leaves success false, so the failure path runs and asks for the
            // code again; a second failure is caught below.
            try { success = connection.getResponseCode() / 100 == 2; } catch (IOException e) {}
            if (success) return null;

            return "Unable to fetch " +
                    connection.getURL() +
                    ". Failed with " +
                    connection.getResponseCode() +
                    "\n" +
                    readErrorStream(connection);
        } catch (NullPointerException | IOException e) {
            Logger.error("get error failed ", e);
            // The exception's message may itself be null; its name then describes the failure, so
            // that null still means success.
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
