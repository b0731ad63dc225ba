// Stand-in for a reader over an InputStream (compile-only).
package streams;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class TextSource extends InputStreamReader {
    public TextSource(InputStream stream, Charset charset) {
        super(stream, charset);
    }
}
