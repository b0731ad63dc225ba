/*
 * Runs one of two UI updates for the recent-files screen, chosen at construction. Action 0 ends a
 * refresh and shows either the empty-state layout or the list, depending on whether statuses is
 * empty. Any other code shows an "already saved" snackbar.
 */
package app.ui;

import android.view.View;

import com.gk.stylishqr.fragments.RecentF;
import com.google.android.material.snackbar.Snackbar;

import kitet.social.tool.R;

import bindings.RecentBinding;

public final class RecentRefreshTask implements Runnable {
    public final int action;
    public final RecentF fragment;
    public RecentRefreshTask(RecentF recentF, int action) {
        this.action = action;
        this.fragment = recentF;
    }
    @Override
    public final void run() {
        switch (this.action){
            case 0:
                RecentF fragment = this.fragment;
                // The refresh spinner stops and all rows are redrawn whatever the result, and the
                // progress overlay is hidden last.
                fragment.binding.swipeRefresh.setRefreshing(false);
                // Exactly one of the two views is left visible. An empty statuses list shows the
                // no-file layout and hides the refresh container, and a non-empty one does the
                // reverse.
                if (fragment.statuses.isEmpty()) {
                    fragment.binding.layoutNoFile.root.setVisibility(View.VISIBLE);
                    fragment.binding.swipeRefresh.setVisibility(View.GONE);
                }
                else{
                    fragment.binding.layoutNoFile.root.setVisibility(View.GONE);
                    fragment.binding.swipeRefresh.setVisibility(View.VISIBLE);
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.binding.progress.container.setVisibility(View.GONE);
                return;
            default:
                RecentF recentF = this.fragment;
                // The snackbar is shown only while isAdded() returns true and the binding is not null.
                if(recentF.isAdded()) {
                    RecentBinding binding = recentF.binding;
                    if(binding != null) {
                        Snackbar.make(binding.root, recentF.getString(R.string.already_saved)).show();
                    }
                }
        }
    }
}
