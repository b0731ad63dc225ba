// Stand-in for OkHttp RequestBody.create(String, MediaType): the encoded bytes and their type.
package http;

import java.nio.charset.StandardCharsets;

import media.MediaTypes;

public final class JsonRequestBody {
    public final byte[] content;
    public final MediaTypes contentType;

    private JsonRequestBody(byte[] content, MediaTypes contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    public static JsonRequestBody create(String text, MediaTypes contentType) {
        // Always encodes as UTF-8; OkHttp uses the charset named in the content type.
        return new JsonRequestBody(text.getBytes(StandardCharsets.UTF_8), contentType);
    }
}
