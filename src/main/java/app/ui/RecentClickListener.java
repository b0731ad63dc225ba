/*
 * Click handler for the recent-statuses screen, with action choosing the job. Action 0 checks that
 * the app package chosen by isBiz is installed, then asks the user to grant a folder tree through
 * the storage access framework, pointing the picker at that app's statuses folder. Action 1
 * triggers back navigation, 2 and 3 drive selection mode and select-all, 4 and 5 share the
 * selection, and any other value saves the selected items and posts a "saveKey" fragment result.
 * All state lives on the RecentF passed in.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.RecentF;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Iterator;

import kitet.social.tool.R;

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
                if (recentF.isAdded()) {
                    // isBiz picks which of the two package names is probed here and, further down,
                    // which folder path is used.
                    final String packageName = recentF.isBiz ? "com.whatsapp.w4b" : "com.whatsapp";
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // so that exception serves as the installed check; its handler shows a
                        // snackbar and stops.
                        recentF.getHostContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException unused) {
                        Snackbar.make(recentF.binding.root, recentF.getString(recentF.isBiz ? R.string.whatsapp_biz_not_installed : R.string.whatsapp_not_installed)).show();
                        return;
                    }
                    try {
                        StorageManager storageManager = (StorageManager) recentF.hostActivity.getSystemService(Context.STORAGE_SERVICE);
                        // From API 29, the picker intent comes from the primary storage volume and
                        // may carry an initial URI; older versions get a plain
                        // ACTION_OPEN_DOCUMENT_TREE intent.
                        Intent createOpenDocumentTreeIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent() : new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        // The path is already percent-encoded (%2F for slashes, %20 for spaces),
                        // so it can be appended directly to a document URI.
                        String statusesPath = recentF.isBiz ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses" : "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Uri uri = (Uri) createOpenDocumentTreeIntent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                            if (uri != null) {
                                // The volume's root URI becomes a document URI with the path after
                                // an encoded colon; for example, .../root/primary turns into
                                // .../document/primary%3A followed by the path.
                                createOpenDocumentTreeIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri.toString().replace("/root/", "/document/") + "%3A" + statusesPath));
                            }
                        } else {
                            createOpenDocumentTreeIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + statusesPath));
                        }
                        // Requests write, read, prefix and persistable URI grants. This lets the
                        // chosen tree be kept across restarts.
                        createOpenDocumentTreeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        createOpenDocumentTreeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        createOpenDocumentTreeIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        createOpenDocumentTreeIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        recentF.permissionLauncher.launch(createOpenDocumentTreeIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building the preset intent throws, a bare tree picker is launched
                        // instead, with no initial location and no prefix grant flag.
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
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
                // When every status is already selected, the code calls setSelectionMode(true) and
                // leaves the list as it is; otherwise every status becomes checked and selected.
                if (recentF2.selectedStatuses.size() == recentF2.statuses.size()) {
                    recentF2.setSelectionMode(true);
                } else {
                    try {
                        Iterator it = recentF2.statuses.iterator();
                        while (it.hasNext()) {
                            StatusModel status = (StatusModel) it.next();
                            if (!status.isChecked) {
                                status.isChecked = true;
                            }
                        }
                        // Clearing before addAll keeps selectedStatuses free of duplicates, so its
                        // size then equals the size of statuses, which the check above compares on
                        // the next click.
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
                // Both share actions convert the current selection to URIs; the boolean passed to
                // shareFiles is the only difference between actions 4 and 5.
                fragment.shareFiles(fragment.convertToUris(fragment.selectedStatuses), false);
                return;
            case 5:
                fragment.shareFiles(fragment.convertToUris(fragment.selectedStatuses), true);
                return;
            default:
                RecentF recentF3 = this.fragment;
                ArrayList selectedItems = recentF3.selectedStatuses;
                boolean success = false;
                int failed = 0;
                if (recentF3.isAdded()) {
                    Iterator it2 = selectedItems.iterator();
                    int alreadySaved = 0;
                    while (it2.hasNext()) {
                        StatusModel status = (StatusModel) it2.next();
                        // Items the database already records as saved are counted and skipped, and
                        // only a failed MediaSaver.save counts as a failure.
                        if (!BaseAdFragment.database.isSaved(status.text)) {
                            if (!app.storage.MediaSaver.save(recentF3.getHostContext(), status.text, BaseAdFragment.database)) {
                                failed++;
                            }
                        } else {
                            alreadySaved++;
                        }
                    }
                    // Message choice, for example: 5 selected with 1 failure shows the count 1
                    // with the failure text. 5 new items all saved shows 5 with the success text.
                    // 3 saved plus 2 already saved shows the success text with no count.
                    if (failed > 0) {
                        Snackbar.make(recentF3.binding.root, String.format(BaseAdFragment.locale, "%d %s", failed, recentF3.getString(R.string.no_of_files_failed))).show();
                    } else if (alreadySaved <= 0) {
                        Snackbar.make(recentF3.binding.root, String.format(BaseAdFragment.locale, "%d %s", selectedItems.size(), recentF3.getString(R.string.files_saved_successfully))).show();
                        success = true;
                    } else {
                        Snackbar.make(recentF3.binding.root, recentF3.getString(R.string.files_saved_successfully)).show();
                        success = true;
                    }
                }
                // The result is posted even when the fragment is not added, in which case
                // saveHappened is false; it is true only when no save failed.
                Bundle result = new Bundle();
                result.putBoolean("saveHappened", success);
                recentF3.getParentFragmentManager().setFragmentResult("saveKey", result);
                return;
        }
    }
}
