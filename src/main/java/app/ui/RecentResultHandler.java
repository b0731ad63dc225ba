/*
 * Handles two RecentF events: the folder picker's result and pull-to-refresh. A returned tree URI
 * is made persistable, stored in the app's preferences under a key chosen by isBiz, and then
 * loaded. A refresh reloads from the tree URI string the fragment already holds.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gk.stylishqr.fragments.RecentF;

import kitet.social.tool.R;

public final class RecentResultHandler implements SwipeRefreshLayout.OnRefreshListener, androidx.activity.result.ActivityResultCallback {
    public final RecentF fragment;

    public RecentResultHandler(RecentF recentF) {
        this.fragment = recentF;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        RecentF recentF = this.fragment;
        // Acts only when resultCode is RESULT_OK and the intent carries a data URI. Otherwise nothing changes.
        if (result.resultCode == Activity.RESULT_OK) {
            Intent intent = result.data;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    if (recentF.isAdded()) {
                        // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION |
                        // FLAG_GRANT_WRITE_URI_PERMISSION (1 | 2), so both read and write access
                        // persist across restarts.
                        recentF.hostActivity.getContentResolver().takePersistableUriPermission(data, 3);
                    }
                    // The permission prompt is hidden and the list shown even when the fragment
                    // was not added and no persistable grant was taken.
                    recentF.binding.permission.container.setVisibility(View.GONE);
                    recentF.binding.swipeRefresh.setVisibility(View.VISIBLE);
                    SharedPreferences.Editor editor = recentF.hostActivity.getSharedPreferences(recentF.getString(R.string.prefs), Context.MODE_PRIVATE).edit();
                    if (!recentF.isBiz) {
                        editor.putString("waTreeUri", data.toString());
                    } else {
                        editor.putString("wbTreeUri", data.toString());
                    }
                    // apply writes asynchronously; the load below uses data directly, so it does
                    // not wait for the stored value.
                    editor.apply();
                    recentF.loadFromUri(data);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        RecentF recentF = this.fragment;
        // With an empty treeUri, refreshing does nothing.
        if (!recentF.treeUri.isEmpty()) {
            recentF.loadFromUri(Uri.parse(recentF.treeUri));
        }
    }
}
