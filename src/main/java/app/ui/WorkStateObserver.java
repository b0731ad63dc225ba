package app.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.DeferredTask;
import androidx.work.Data;
import androidx.work.WorkInfo;

/**
 * On SUCCEEDED with "is_connected" true, calls onConnected. On SUCCEEDED without it, or on FAILED,
 * posts DeferredTask(24, fragment) to the UI thread. A null status and all other states are ignored.
 */
public final class WorkStateObserver implements Observer {
    public final BaseAdFragment fragment;

    public WorkStateObserver(BaseAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        WorkInfo info = (WorkInfo) value;
        BaseAdFragment fragment = this.fragment;
        if (info != null && info.state == WorkInfo.State.SUCCEEDED) {
            Data outputData = info.outputData;
            Object connected = outputData.values.get("is_connected");
            // A missing or non-Boolean "is_connected" counts as false.
            if ((Boolean) (connected instanceof Boolean ? connected : Boolean.FALSE)) {
                if (fragment.isAdded()) {
                    fragment.onConnected();
                }
            } else {
                // Exceptions raised while posting are swallowed.
                try {
                    if (fragment.isAdded()) {
                        fragment.hostActivity.runOnUiThread(new DeferredTask(24, fragment));
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        } else if (info != null && info.state == WorkInfo.State.FAILED) {
            try {
                if (fragment.isAdded()) {
                    fragment.hostActivity.runOnUiThread(new DeferredTask(24, fragment));
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
