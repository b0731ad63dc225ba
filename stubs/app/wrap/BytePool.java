// Stand-in for Glide ArrayPool (compile-only).
package app.wrap;

public class BytePool {
    public Object get(int size, Class<?> type) {
        return new byte[size];
    }

    public void put(Object array) {}
}
