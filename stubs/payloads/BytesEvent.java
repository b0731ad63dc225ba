// Stand-in for a datatransport event carrying bytes (compile-only).
package payloads;

public class BytesEvent {
    public BytesEvent(byte[] bytes, Object priority, Object productData) {
    }
}
