// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (compile-only).
package json;

import java.io.IOException;
import java.io.Writer;

public class JsonEncoderContext {
    public final Writer writer;

    public JsonEncoderContext(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = writer;
    }

    public JsonEncoderContext encode(Object value) throws IOException {
        return this;
    }

    public void finish() throws IOException {
    }
}
