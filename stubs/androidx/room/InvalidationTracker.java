// Stand-in for Room's InvalidationTracker: b resolves table names, g holds the live data that
// re-query when a table changes (notifyChanged).
package androidx.room;

import android.database.sqlite.SQLiteOpenHelper;

import app.livedata.TrackingLiveData;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InvalidationTracker {
    public final TableNames b;
    public final LiveDataContainer g;

    public InvalidationTracker(SQLiteOpenHelper database, String... tables) {
        this.b = new TableNames(Arrays.asList(tables));
        this.g = new LiveDataContainer(database);
    }

    public void notifyChanged(String table) {
        for (TrackingLiveData liveData : g.liveData) {
            if (liveData.observes(table)) liveData.refresh();
        }
    }

    public static final class TableNames {
        private final List<String> known;

        TableNames(List<String> known) {
            this.known = known;
        }

        /** validateAndResolveTableNames: every name must be a table of the database. */
        public String[] g(String[] names) {
            for (String name : names) {
                if (!known.contains(name)) throw new IllegalArgumentException("There is no table with name " + name);
            }
            return names;
        }
    }

    /** InvalidationLiveDataContainer: the active TrackingLiveData of one database. */
    public static final class LiveDataContainer {
        public final SQLiteOpenHelper database;
        public final Set<TrackingLiveData> liveData = new CopyOnWriteArraySet<>();

        LiveDataContainer(SQLiteOpenHelper database) {
            this.database = database;
        }
    }
}
