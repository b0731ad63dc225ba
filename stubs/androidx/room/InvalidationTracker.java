// Stand-in for Room's InvalidationTracker: its implementation checks table names, its live data container holds
// the live data that re-query when a table changes (notifyChanged).
package androidx.room;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InvalidationTracker {
    public final TriggerBasedInvalidationTracker implementation;
    public final InvalidationLiveDataContainer invalidationLiveDataContainer;

    public InvalidationTracker(SQLiteOpenHelper database, String... tables) {
        this.implementation = new TriggerBasedInvalidationTracker(Arrays.asList(tables));
        this.invalidationLiveDataContainer = new InvalidationLiveDataContainer(database);
    }

    public void notifyChanged(String table) {
        for (RoomTrackingLiveData liveData : invalidationLiveDataContainer.liveData) {
            if (liveData.observes(table)) liveData.refresh();
        }
    }

    public static final class TriggerBasedInvalidationTracker {
        private final List<String> known;

        TriggerBasedInvalidationTracker(List<String> known) {
            this.known = known;
        }

        /** Every name must be a table of the database. */
        public String[] validateTableNames(String[] names) {
            for (String name : names) {
                // Names must match exactly here, while androidx compares them case-insensitively
                // and also accepts views.
                if (!known.contains(name)) throw new IllegalArgumentException("There is no table with name " + name);
            }
            return names;
        }
    }

    /** The active RoomTrackingLiveData of one database. */
    public static final class InvalidationLiveDataContainer {
        public final SQLiteOpenHelper database;
        public final Set<RoomTrackingLiveData> liveData = new CopyOnWriteArraySet<>();

        InvalidationLiveDataContainer(SQLiteOpenHelper database) {
            this.database = database;
        }
    }
}
