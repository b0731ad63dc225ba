package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.RecentF;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Iterator;

import kitet.social.tool.R;

/**
 * Handles the clicks on the recent-status screen, chosen by action. Any action above 5 saves the
 * selected statuses.
 */
public final class RecentClickListener implements View.OnClickListener {
    public final int action;
    public final RecentF fragment;

    public RecentClickListener(RecentF recentF, int action) {
        this.action = action;
        this.fragment = recentF;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final RecentF recentF = this.fragment;
                // When the fragment is detached, nothing happens.
                if (recentF.isAdded()) {
                    final String packageName = recentF.isBiz ? "com.whatsapp.w4b" : "com.whatsapp";
                    try {
                        // If the package is not installed, a message bar is shown and no folder
                        // picker is opened.
                        recentF.getHostContext().getPackageManager().getPackageInfo(packageName, 1);
                    } catch (PackageManager.NameNotFoundException unused) {
                        Snackbar.make((CoordinatorLayout) recentF.binding.root, recentF.getString(recentF.isBiz ? R.string.whatsapp_biz_not_installed : R.string.whatsapp_not_installed)).show();
                        return;
                    }
                    try {
                        StorageManager storageManager = (StorageManager) recentF.hostActivity.getSystemService("storage");
                        // From API 29 the intent comes from the primary storage volume, so it
                        // already carries an initial URI. Older versions use the plain tree
                        // intent.
                        Intent createOpenDocumentTreeIntent = Build.VERSION.SDK_INT >= 29 ? storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent() : new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        // Percent-encoded folder path under primary storage. It is appended after
                        // an encoded colon (%3A) to form a document id.
                        String str = recentF.isBiz ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses" : "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                        if (Build.VERSION.SDK_INT >= 29) {
                            Uri uri = (Uri) createOpenDocumentTreeIntent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                            if (uri != null) {
                                // Turns the volume's root URI into a document URI inside that
                                // folder. For example, ".../root/primary" becomes
                                // ".../document/primary%3AAndroid%2Fmedia%2F...".
                                createOpenDocumentTreeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uri.toString().replace("/root/", "/document/") + "%3A" + str));
                            }
                        } else {
                            createOpenDocumentTreeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + str));
                        }
                        // Requests write (2), read (1), prefix (128) and persistable (64) URI
                        // grants. This lets the chosen tree be kept across restarts.
                        createOpenDocumentTreeIntent.addFlags(2);
                        createOpenDocumentTreeIntent.addFlags(1);
                        createOpenDocumentTreeIntent.addFlags(128);
                        createOpenDocumentTreeIntent.addFlags(64);
                        recentF.permissionLauncher.launch(createOpenDocumentTreeIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If anything above throws, a plain tree picker is opened instead. It has
                        // no initial folder and no prefix grant.
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent.addFlags(2);
                        intent.addFlags(1);
                        intent.addFlags(64);
                        recentF.permissionLauncher.launch(intent);
                        return;
                    }
                }
                return;
            }
            case 1:
                this.fragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                this.fragment.setSelectionMode(false);
                return;
            case 3: {
                RecentF recentF2 = this.fragment;
                // When every status is already selected, this only calls setSelectionMode(true)
                // and leaves the selection untouched.
                if (recentF2.selectedStatuses.size() == recentF2.statuses.size()) {
                    recentF2.setSelectionMode(true);
                } else {
                    try {
                        // Otherwise every status is marked enabled. The selection list is then
                        // rebuilt from all statuses, so no status appears twice.
                        Iterator it = recentF2.statuses.iterator();
                        while (it.hasNext()) {
                            StatusModel status = (StatusModel) it.next();
                            if (!status.isEnabled) {
                                status.isEnabled = true;
                            }
                        }
                        recentF2.selectedStatuses.clear();
                        recentF2.selectedStatuses.addAll(recentF2.statuses);
                        recentF2.adapter.notifyDataSetChanged();
                        recentF2.updateSelectionBar();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 4:
                StatusShareFragment statusShareFragment = this.fragment;
                // Action 4 shares the selected statuses with false and action 5 with true. Both
                // share the same selection.
                statusShareFragment.shareFiles(statusShareFragment.convertToUris(statusShareFragment.selectedStatuses), false);
                return;
            case 5:
                StatusShareFragment statusShareFragment2 = this.fragment;
                statusShareFragment2.shareFiles(statusShareFragment2.convertToUris(statusShareFragment2.selectedStatuses), true);
                return;
            default:
                RecentF recentF3 = this.fragment;
                ArrayList selectedItems = recentF3.selectedStatuses;
                boolean success = false;
                int failed = 0;
                if (recentF3.isAdded()) {
                    Iterator it2 = selectedItems.iterator();
                    int savedFromPath = 0;
                    while (it2.hasNext()) {
                        StatusModel status = (StatusModel) it2.next();
                        // Statuses already recorded in the database are counted, not saved again.
                        // Only new ones are written, and each failed write is counted.
                        if (!BaseAdFragment.database.isSaved(status.text)) {
                            if (!app.storage.MediaSaver.save(recentF3.getHostContext(), status.text, BaseAdFragment.database)) {
                                failed++;
                            }
                        } else {
                            savedFromPath++;
                        }
                    }
                    if (failed > 0) {
                        Snackbar.make((CoordinatorLayout) recentF3.binding.root, String.format(BaseAdFragment.locale, "%d %s", new Object[]{Integer.valueOf(failed), recentF3.getString(R.string.no_of_files_failed)})).show();
                    } else if (savedFromPath <= 0) {
                        Snackbar.make((CoordinatorLayout) recentF3.binding.root, String.format(BaseAdFragment.locale, "%d %s", new Object[]{Integer.valueOf(selectedItems.size()), recentF3.getString(R.string.files_saved_successfully)})).show();
                        // Success is set only when the fragment is attached and no save failed.
                        success = true;
                    } else {
                        Snackbar.make((CoordinatorLayout) recentF3.binding.root, recentF3.getString(R.string.files_saved_successfully)).show();
                        success = true;
                    }
                }
                // The result under "saveKey" is always posted. When the fragment is detached,
                // saveHappened is false.
                Bundle result = new Bundle();
                result.putBoolean("saveHappened", success);
                recentF3.getParentFragmentManager().setFragmentResult("saveKey", result);
                return;
        }
    }
}
