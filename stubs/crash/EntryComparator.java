// Stand-in for Firebase Crashlytics file comparator (compile-only).
package crash;

import java.util.Comparator;

public class EntryComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        // Every pair compares equal, so a stable sort keeps input order; the library comparator
        // orders the files.
        return 0;
    }
}
