// Stand-in for a library charset constant.
package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TextEncodings {
    public static final Charset PRIMARY = StandardCharsets.UTF_8;
}
