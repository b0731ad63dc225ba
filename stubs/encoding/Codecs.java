// Stand-in for gRPC BaseEncoding (compile-only).
package encoding;

public class Codecs {
    public static final Encoder encoder = new Encoder();

    public static class Encoder {
        public String encode(byte[] bytes) {
            return java.util.Base64.getEncoder().encodeToString(bytes);
        }
    }
}
