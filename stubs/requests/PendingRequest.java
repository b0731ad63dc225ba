// Stand-in for Glide EngineJobFactory parameters (compile-only).
package requests;

public class PendingRequest {
    public Object sourceUri, targetUri, cacheKey, sizeHint, encoder, decoder, transformer;
}
