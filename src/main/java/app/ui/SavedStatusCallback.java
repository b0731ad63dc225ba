/*
 * Connects SavedStatusFragment to pull-to-refresh and to fragment results. A refresh reloads the
 * statuses and then updates the selection bar. A result sets needsRefresh from its saveHappened
 * flag.
 */
package app.ui;

import android.os.Bundle;

import com.gk.stylishqr.fragments.SavedStatusFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class SavedStatusCallback implements OnRefreshListener, androidx.fragment.app.FragmentResultListener {
    public final SavedStatusFragment fragment;

    public SavedStatusCallback(SavedStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The list is reloaded before updateSelectionBar, so the views reflect the new data.
        fragment.loadStatuses();
        fragment.updateSelectionBar();
    }

    public void onFragmentResult(String requestKey, Bundle result) {
        // A missing key reads as false. The flag is overwritten rather than combined, so a later
        // false result clears an earlier true.
        boolean saved = result.getBoolean("saveHappened");
        fragment.needsRefresh = saved;
    }
}
