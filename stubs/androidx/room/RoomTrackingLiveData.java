// Stand-in for Room's RoomTrackingLiveData: while active it runs its query off the main thread and
// posts the result, and runs it again whenever one of its tables changes.
package androidx.room;

import androidx.lifecycle.LiveData;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RoomTrackingLiveData extends LiveData<Object> {
    // One query thread, so results are posted in the order the changes happened.
    private static final Executor QUERIES = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "room-query");
        thread.setDaemon(true);
        return thread;
    });

    public final WorkDatabase_Impl database;
    public final InvalidationTracker.InvalidationLiveDataContainer container;
    public final String[] tables;
    public final Callable<?> computeFunction;

    public RoomTrackingLiveData(WorkDatabase_Impl database, InvalidationTracker.InvalidationLiveDataContainer container, String[] tables,
            Callable<?> computeFunction) {
        this.database = database;
        this.container = container;
        this.tables = tables;
        this.computeFunction = computeFunction;
    }

    public boolean observes(String table) {
        return Arrays.asList(tables).contains(table);
    }

    public void refresh() {
        // Each change queues its own query, while androidx merges pending changes into one query
        // on the database's query executor.
        QUERIES.execute(() -> {
            try {
                postValue(computeFunction.call());
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        });
    }

    @Override
    protected void onActive() {
        container.liveData.add(this);
        // Queries on every activation, while androidx queries again only if a table changed while
        // inactive.
        refresh();
    }

    @Override
    protected void onInactive() {
        container.liveData.remove(this);
    }
}
