// Stand-in for Glide Encoder (compile-only).
package encode;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
