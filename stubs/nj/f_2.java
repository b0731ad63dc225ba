// Stand-in for jsoup's obfuscated Connection: field a = the request, a() = GET and parse with the real jsoup.
package nj;

import org.jsoup.Jsoup;
import org.jsoup.nodes.a_2;

import java.io.IOException;

public class f_2 {
    public final d_2 a;

    public f_2(String url) {
        a = new d_2(url);
    }

    public a_2 a() throws IOException {
        return new a_2(Jsoup.connect(a.url).headers(a.headers).followRedirects(a.h).ignoreHttpErrors(a.k)
                .timeout(a.f).get());
    }
}
