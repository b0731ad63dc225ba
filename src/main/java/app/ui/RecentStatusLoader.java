/*
 * Loads the statuses for RecentF off the main thread and hands the results back on the UI thread.
 * Kind 14 reads a saved folder URI from shared preferences and lists that folder if a persisted
 * read grant still matches it; otherwise it shows the permission prompt. Any other kind lists the
 * given tree URI directly. Both paths check isAdded() before posting, and the prompt code also
 * rechecks binding, because the fragment may go away while the worker runs.
 */
package app.ui;

import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.RecentF;

import java.util.ArrayList;

/**
 * Status loader of the recent screen, run on a worker thread. Kind 14 reopens the .Statuses
 * folder granted earlier (its tree URI is kept in the prefs), or asks for it; kind 15 lists the
 * images and videos in a granted folder tree.
 */
public final class RecentStatusLoader implements Runnable {
    public final RecentF fragment;
    public final Context context;
    /**
     * Holds a shared-preferences name for kind 14 or a tree Uri for other kinds. run() casts it by
     * kind, so pairing a kind with the wrong constructor throws ClassCastException.
     */
    public final Object source;
    public final int kind;

    public RecentStatusLoader(RecentF fragment, Context context, String prefsName, int kind) {
        this(fragment, context, (Object) prefsName, kind);
    }

    public RecentStatusLoader(RecentF fragment, Context context, Uri treeUri, int kind) {
        this(fragment, context, (Object) treeUri, kind);
    }

    private RecentStatusLoader(RecentF fragment, Context context, Object source, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 14, not only 15, takes the listing path.
        if (kind == 14) {
            reopenFolder();
        } else {
            listFolder((Uri) source);
        }
    }

    private void reopenFolder() {
        RecentF f = fragment;
        // isBiz picks which of the two preference keys holds the tree URI. A missing key yields
        // the default, which matches no granted URI, so the prompt is shown.
        String saved = context.getSharedPreferences((String) source, Context.MODE_PRIVATE)
                .getString(f.isBiz ? "wbTreeUri" : "waTreeUri", "");
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            // The saved string must equal the grant's URI string exactly; a grant for another
            // folder, or one without read access, is passed over.
            if (permission.isReadPermission() && permission.getUri().toString().equals(saved)) {
                listFolder(permission.getUri());
                return;
            }
        }
        // No folder yet, or its grant was revoked: the prompt's button opens the folder picker.
        if (!f.isAdded()) return;
        // The views are changed through runOnUiThread because this method runs on the worker
        // thread.
        f.hostActivity.runOnUiThread(() -> {
            if (f.binding == null) return;
            f.binding.progress.container.setVisibility(View.GONE);
            f.binding.swipeRefresh.setVisibility(View.GONE);
            f.binding.permission.container.setVisibility(View.VISIBLE);
            f.binding.permission.button.setOnClickListener(new RecentClickListener(f, 0));
        });
    }

    /**
     * Hidden entries such as .nomedia are skipped; the list is handed to the UI thread, which
     * shows it or the "no files" layout.
     */
    private void listFolder(Uri treeUri) {
        RecentF f = fragment;
        // The folder URI is recorded on the fragment before the query, so it is set even if the
        // listing then fails.
        f.treeUri = treeUri.toString();
        ArrayList<StatusModel> found = new ArrayList<>();
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
                DocumentsContract.getTreeDocumentId(treeUri));
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE};
        try (Cursor cursor = context.getContentResolver().query(children, columns, null, null)) {
            // A null cursor ends the loop at once and yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(1);
                String type = cursor.getString(2);
                // Column indexes follow the order of columns: 0 is the document id, 1 the name and
                // 2 the MIME type. For example, "a.jpg" with image/jpeg is kept, while ".nomedia"
                // or a text/plain file is skipped.
                if (name == null || name.startsWith(".") || type == null
                        || !(type.startsWith("image/") || type.startsWith("video/"))) continue;
                String document = DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString();
                StatusModel status = new StatusModel(document);
                status.isVideo = type.startsWith("video/");
                // Each row makes one lookup in the static database, keyed by its document URI
                // string.
                status.isSaved = BaseAdFragment.database.isSaved(document);
                found.add(status);
            }
        } catch (Exception e) {
            // Any failure is only logged, and the rows found before it are still delivered.
            e.printStackTrace();
        }
        if (!f.isAdded()) return;
        f.hostActivity.runOnUiThread(() -> {
            // The results are appended to whatever statuses already holds rather than replacing
            // it.
            f.statuses.addAll(found);
            f.refreshStatusList();
        });
    }
}
