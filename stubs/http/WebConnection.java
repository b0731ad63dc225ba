// Stand-in for jsoup's HttpConnection: fetch() = get(), run by the jsoup jar with the request's
// headers and options; the document comes back as the obfuscated Element wrapper.
package http;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.a_2;

public final class WebConnection {
    public final WebRequest request;

    public WebConnection(String url) {
        this.request = new WebRequest(url);
    }

    public a_2 fetch() throws IOException {
        Connection connection = Jsoup.connect(request.url)
                .headers(request.headers)
                .followRedirects(request.followRedirects)
                .ignoreHttpErrors(request.ignoreHttpErrors)
                .timeout(request.timeout);
        return new a_2(connection.get());
    }
}
