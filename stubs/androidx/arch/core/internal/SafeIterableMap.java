// Stand-in for androidx.arch.core SafeIterableMap: a doubly linked list of entries (the code appends itself).
package androidx.arch.core.internal;

public class SafeIterableMap {
    public Entry mStart;
    public Entry mEnd;
    public int mSize;

    public Entry get(Object key) {
        Entry entry = mStart;
        while (entry != null && !entry.mKey.equals(key)) entry = entry.mNext;
        return entry;
    }

    public static class Entry {
        public final Object mKey;
        public final Object mValue;
        public Entry mNext;
        public Entry mPrevious;

        public Entry(Object key, Object value) {
            this.mKey = key;
            this.mValue = value;
        }
    }
}
