// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (compile-only).
package com.google.firebase.encoders.json;

import java.io.IOException;
import java.io.Writer;

public class JsonValueObjectEncoderContext {
    public final Writer writer;

    public JsonValueObjectEncoderContext(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = writer;
    }

    /**
     * Writes nothing here, while the library writes the value as JSON.
     */
    public JsonValueObjectEncoderContext encode(Object value) throws IOException {
        return this;
    }

    public void finish() throws IOException {
    }
}
