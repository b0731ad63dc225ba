// Stand-in for androidx.arch.core SafeIterableMap.Entry.
package app.collections;

public class MapEntry {
    public final Object key;
    public final Object value;
    public MapEntry next;
    public MapEntry previous;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
