// Stand-in for androidx.arch.core SafeIterableMap: a doubly linked list of entries (the code appends itself).
package app.collections;

public class LinkedEntryMap {
    public MapEntry start;
    public MapEntry end;
    public int size;

    public MapEntry findEntry(Object key) {
        MapEntry entry = start;
        while (entry != null && !entry.key.equals(key)) entry = entry.next;
        return entry;
    }
}
