/*
 * Runs on a worker thread to persist one status from RecentF's list and report back to the UI
 * thread. It reads the status by index and consults the shared saved-files registry through
 * BaseAdFragment.database. It then takes one of three paths: report a duplicate through
 * RecentRefreshTask, copy the file with MediaSaver, or roll the tile back.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.RecentF;

import app.storage.MediaSaver;
import app.wrap.SavedFilesDatabase;

/**
 * Saves one recent status off the UI thread (kind 3). The tile is already marked saved; a failed
 * copy unmarks it again, an earlier save only shows "already saved", and a new save tells the
 * saved-status screen to reload.
 */
public final class StatusSaveTask implements Runnable {
    public final int index;
    public final int kind;
    public final RecentF fragment;
    public final Context context;

    public StatusSaveTask(int index, int kind, RecentF fragment, Context context) {
        this.index = index;
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        RecentF f = fragment;
        // The status is read when the task runs, not when it was created, so index must still
        // point at the same entry in statuses.
        StatusModel status = f.statuses.get(index);
        SavedFilesDatabase database = BaseAdFragment.database;
        if (database.isSaved(status.text)) {
            if (f.isAdded()) f.hostActivity.runOnUiThread(new RecentRefreshTask(f, 1));
        } else if (MediaSaver.save(context, status.text, database)) {
            Bundle result = new Bundle();
            result.putBoolean("saveHappened", true);
            // The screen may have been left while the copy ran.
            f.hostActivity.runOnUiThread(() -> { if (f.isAdded()) f.getParentFragmentManager().setFragmentResult("saveKey", result); });
        } else {
            status.isSaved = false;
            f.refreshStatusList();
        }
    }
}
