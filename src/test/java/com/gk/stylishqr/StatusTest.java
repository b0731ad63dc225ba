/*
 * These tests cover the status saver. StatusDocs, a ContentProvider registered under the system
 * documents authority, serves a temporary status folder as the granted .Statuses tree. setUp
 * resets the process-wide saved-files database singletons and sets the external storage root so
 * the DCIM save folder lies under it. It also creates a fresh status folder, registers the
 * provider and a primary storage volume, launches the app and drains its pending for-result
 * requests. Each test writes files, opens WhatsApp Updates from home and answers the folder picker
 * with the tree URI. It then polls with waitFor, which idles the main looper between short sleeps,
 * while the grids load in the background. After that it exercises saving, selection, sharing,
 * deletion, preview and video playback.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.PlayVideo;
import com.gk.stylishqr.fragments.PreviewF;
import com.gk.stylishqr.fragments.RecentF;
import com.gk.stylishqr.fragments.SavedStatusFragment;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ui.BaseAdFragment;
import app.wrap.LocalDatabaseHelper;
import app.wrap.SavedFilesDatabase;
import kitet.social.tool.R;

/** Status saver: recent statuses from the granted .Statuses tree, saved statuses, preview and video. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Tree and document URIs built with this authority resolve to StatusDocs once it is registered
     * under it.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * The document id of the status folder; both the picker's initial URI and the granted tree URI
     * are built from it.
     */
    static final String TREE = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Robolectric creates StatusDocs itself, so the provider reaches the per-test folder through
     * this static field, which setUp reassigns.
     */
    static File statusDir;

    AppRun app;
    /**
     * The folder saved statuses are copied to; tests count and read its files.
     */
    File savedDir;

    /** Test documents provider: serves the .Statuses tree from a temp folder as the system's would. */
    public static class StatusDocs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The URI, selection and sort order are ignored: every query lists all files in statusDir,
         * including dot files such as .nomedia.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The loader asks for the children of the tree's root.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : statusDir.listFiles()) {
                // Columns the switch does not handle stay null in the row.
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        // The id is TREE plus "/" plus the file name, which file() reverses.
                        case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = TREE + "/" + f.getName(); break;
                        case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = f.getName(); break;
                        case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = type(f.getName()); break;
                        default: break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Only the part after the last slash is kept; for example, id TREE + "/a.jpg" maps to
         * statusDir/a.jpg.
         */
        static File file(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return new File(statusDir, id.substring(id.lastIndexOf('/') + 1));
        }

        /**
         * Only the .mp4 and .jpg suffixes get a media type; every other name, such as .nomedia, is
         * application/octet-stream.
         */
        static String type(String name) {
            return name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        }

        @Override
        public String getType(Uri uri) {
            return type(file(uri).getName());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Files open read-only whatever mode the caller asks for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Write operations change nothing; the tree is only read through this provider.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws IOException {
        // The saved-files database is process-wide; each test starts with its own.
        if (LocalDatabaseHelper.instance != null) LocalDatabaseHelper.instance.database.close();
        BaseAdFragment.database = null;
        LocalDatabaseHelper.instance = null;
        SavedFilesDatabase.instance = null;
        // As on a device, public DCIM lies under the external storage root.
        savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Social Tool/Saved Status");
        // Three getParentFile calls climb from Social Tool to DCIM to its parent, and that parent
        // becomes the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(savedDir.getParentFile().getParentFile().getParentFile().toPath());
        // nanoTime gives each test its own status folder, so files from earlier tests never
        // appear.
        statusDir = new File(Environment.getExternalStorageDirectory(), "status-" + System.nanoTime());
        statusDir.mkdirs();
        // The provider is registered after statusDir is set, since its queries read that field.
        Robolectric.setupContentProvider(StatusDocs.class, AUTHORITY);
        // The primary volume the folder picker starts from.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(), "Internal",
                        UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        app = AppRun.start();
        // Each call removes one recorded request; the loop empties the queue so later lookups see
        // only the folder picker.
        while (shadowOf(app.activity).getNextStartedActivityForResult() != null) {
            // the notification permission request of the start
        }
    }

    static void write(String... names) throws IOException {
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(statusDir, name))) {
                // Each file holds "data of " plus its name, which lets tests recognise the saved
                // and shared copies by their bytes.
                out.write(("data of " + name).getBytes());
            }
        }
    }

    void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // With com.whatsapp installed, the allow button opens the folder picker instead of showing
        // the not-installed toast.
        shadowOf(app.activity.getPackageManager()).installPackage(info);
    }

    static void waitFor(BooleanSupplier condition) {
        // The limit is five seconds of wall time, because the status loading runs off the main
        // looper.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round runs posted main-looper work and then sleeps 10 ms so background threads
            // can post their results.
            AppRun.idle();
            SystemClock.sleep(10);
        }
    }

    /** The tiles of the grid shown now (the grid lays them out in rows of three). */
    ArrayList<View> tiles() {
        // The saved grid and the recent grid have different ids, so the current screen decides
        // which is read.
        RecyclerView grid = app.view(app.screen() instanceof SavedStatusFragment ? R.id.savedStatusRcy : R.id.newStatusRcy);
        ArrayList<View> tiles = new ArrayList<>();
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            // Tiles are flattened row by row, so with rows of three, index 4 is the middle tile of
            // the second row.
            for (int i = 0; i < row.getChildCount(); i++) tiles.add(row.getChildAt(i));
        }
        return tiles;
    }

    void waitForTiles(int count) {
        // The progress view must also be gone, so a count taken while loading is still under way
        // is not accepted.
        waitFor(() -> tiles().size() == count && app.view(R.id.lottiProgress).getVisibility() == View.GONE);
    }

    View tile(int i, int id) {
        return tiles().get(i).findViewById(id);
    }

    /** Opens WhatsApp updates from home, grants the .Statuses folder in the picker and waits for the grid. */
    void openRecentAndGrant(int expectedTiles) {
        // WhatsApp has to be installed before the allow button, otherwise no picker is started.
        installWhatsApp();
        app.click(R.id.homeWANav);
        // The permission layout appears while no folder has been granted.
        waitFor(() -> app.view(R.id.permissionL).getVisibility() == View.VISIBLE);
        app.click(R.id.allowPermissionBtn);
        ShadowActivity.IntentForResult picker = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker opens at the .Statuses document itself.
        assertEquals(DocumentsContract.buildDocumentUri(AUTHORITY, TREE),
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, TREE);
        // Returning RESULT_OK with the tree URI stands for the user choosing that folder.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        waitForTiles(expectedTiles);
    }

    void openSaved() {
        // Going back reaches home, and the gallery entry opens the saved grid.
        app.back();
        app.click(R.id.galleryHomeNav);
        waitFor(() -> app.view(R.id.lottiProgress).getVisibility() == View.GONE);
    }

    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp at x 50 and drag from y 10 down to y 600 before
        // release.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }

    @Test
    public void grantedFolderListsImagesAndVideosAndReopensWithoutPrompt() throws IOException {
        // Four files are written but .nomedia gets no tile, so three are expected.
        write("a.jpg", "b.jpg", "c.mp4", ".nomedia");
        openRecentAndGrant(3);
        assertEquals("WhatsApp Updates", ((MaterialToolbar) app.view(R.id.cAppBar)).getTitle().toString());
        int videos = 0;
        for (int i = 0; i < 3; i++) {
            // Video tiles are told apart by their visible play icon, since the grid order is not
            // assumed.
            if (tile(i, R.id.playVideoIdentifier).getVisibility() == View.VISIBLE) videos++;
        }
        assertEquals(1, videos);
        // The granted tree URI is stored as "waTreeUri" in the app preferences named by
        // R.string.prefs.
        assertEquals(Uri.parse(app.activity.getSharedPreferences(app.activity.getString(R.string.prefs), 0)
                .getString("waTreeUri", "")), DocumentsContract.buildTreeDocumentUri(AUTHORITY, TREE));

        // A new status appears after a pull to refresh.
        write("d.jpg");
        pullDown(app.view(R.id.swipeRefreshLayout));
        waitForTiles(4);

        // With the folder kept, the screen loads at once, without the prompt.
        app.back();
        app.click(R.id.homeWANav);
        waitForTiles(4);
        // With a folder already granted, the permission layout stays hidden.
        assertEquals(View.GONE, app.view(R.id.permissionL).getVisibility());
    }

    @Test
    public void saveOneThenAlreadySavedAndItShowsInTheSavedGrid() throws IOException {
        write("a.jpg", "c.mp4");
        openRecentAndGrant(2);
        // The two tiles may come in either order, so the video's index is looked up.
        int video = tile(0, R.id.playVideoIdentifier).getVisibility() == View.VISIBLE ? 0 : 1;
        tile(video, R.id.showSaveStatusImageView).performClick();
        // the copy is done once it is recorded
        waitFor(() -> BaseAdFragment.database.isSaved(((RecentF) app.screen()).statuses.get(video).text));
        // The copy keeps the original name inside savedDir and the same bytes.
        assertEquals("data of c.mp4", new String(java.nio.file.Files.readAllBytes(new File(savedDir, "c.mp4").toPath())));

        // A second save of the same status only shows a toast; String.valueOf lets the poll cope
        // with having no toast yet.
        tile(video, R.id.showSaveStatusImageView).performClick();
        waitFor(() -> "Already saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        openSaved();
        assertEquals(1, tiles().size());
        assertEquals(View.VISIBLE, tile(0, R.id.savedPlayVideoIdentifier).getVisibility());
        // The subtitle counts what the saved grid holds.
        assertEquals("1 saved items", ((MaterialToolbar) app.view(R.id.galleryToolbar)).getSubtitle().toString());
        tiles().get(0).performClick();
        AppRun.idle();
        // Opening the only saved tile shows the preview at position 1 of 1.
        assertEquals("1/1", ((MaterialToolbar) app.view(R.id.cAppBar)).getTitle().toString());
    }

    @Test
    public void selectionSavesSharesAndSendsToWhatsAppBusiness() throws IOException {
        write("a.jpg", "b.jpg", "c.mp4");
        openRecentAndGrant(3);
        // A long click starts selection with that tile selected, and every tile then shows a
        // checkbox.
        assertTrue(tiles().get(1).performLongClick());
        AppRun.idle();
        assertEquals(View.VISIBLE, tile(0, R.id.selectionCheckBox).getVisibility());
        assertEquals("1", ((TextView) app.view(R.id.noOfSelectedItemsTV)).getText().toString());
        assertTrue(app.view(R.id.saveBtn).isShown() && app.view(R.id.shareBtn).isShown());
        // This checkbox belongs to the tile as it was drawn before select-all redraws the grid.
        View staleBox = tile(0, R.id.selectionCheckBox);
        app.click(R.id.selectAllBtn);
        assertEquals("3", ((TextView) app.view(R.id.noOfSelectedItemsTV)).getText().toString());
        // A tick on a tile of the grid as it was before select-all redrew it has no position: no change.
        staleBox.performClick();
        AppRun.idle();
        assertEquals("3", ((TextView) app.view(R.id.noOfSelectedItemsTV)).getText().toString());
        // A tick on a current tile toggles its item, taking the count from 3 to 2.
        tile(0, R.id.selectionCheckBox).performClick();
        AppRun.idle();
        assertEquals("2", ((TextView) app.view(R.id.noOfSelectedItemsTV)).getText().toString());
        // From a partial selection, select-all selects every item and a second press clears them
        // all; with nothing selected the action buttons are hidden.
        app.click(R.id.selectAllBtn);
        app.click(R.id.selectAllBtn);
        assertFalse(app.view(R.id.saveBtn).isShown());
        // Ticking one tile brings the buttons back, and unticking it hides them again.
        tile(1, R.id.selectionCheckBox).performClick();
        AppRun.idle();
        assertTrue(app.view(R.id.saveBtn).isShown());
        tile(1, R.id.selectionCheckBox).performClick();
        AppRun.idle();
        assertFalse(app.view(R.id.saveBtn).isShown());
        // Tiles 1 and 2 are selected, so the share and save below cover two items.
        tile(1, R.id.selectionCheckBox).performClick();
        tile(2, R.id.selectionCheckBox).performClick();
        AppRun.idle();

        app.click(R.id.shareBtn);
        Intent share = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Both selected items are sent in one ACTION_SEND_MULTIPLE.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        app.click(R.id.waShareBtn);
        ((AlertDialog) AppRun.dialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRun.idle();
        assertEquals("com.whatsapp.w4b", shadowOf(app.activity).getNextStartedActivity().getPackage());

        app.click(R.id.saveBtn);
        // Saving the selection writes both files into savedDir.
        assertEquals(2, savedDir.list().length);
        app.click(R.id.clearSelectedItemsBtn);
        assertFalse(app.view(R.id.shareBtn).isShown());
        // Clearing the selection brings back each tile's own save icon.
        assertEquals(View.VISIBLE, tile(0, R.id.showSaveStatusImageView).getVisibility());
        openSaved();
        assertEquals(2, tiles().size());
    }

    @Test
    public void deleteAsksThenRemovesFilesAndRows() throws IOException {
        write("a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.mp4");
        openRecentAndGrant(5);
        // All five statuses are selected and saved, so the saved grid holds five.
        tiles().get(0).performLongClick();
        app.click(R.id.selectAllBtn);
        app.click(R.id.saveBtn);
        openSaved();
        assertEquals(5, tiles().size());

        tiles().get(0).performLongClick();
        app.click(R.id.selectAllBtn);
        // The saved grid's counter reads "N items selected", unlike the bare number on the recent
        // grid.
        assertEquals("5 items selected", ((TextView) app.view(R.id.noOfSelectedItemsTV)).getText().toString());
        // Saved files are shared through the FileProvider, which serves them.
        app.click(R.id.shareBtn);
        ArrayList<Uri> shared = shadowOf(app.activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("kitet.social.tool.file_provider", shared.get(0).getAuthority());
        assertTrue(new String(app.activity.getContentResolver().openInputStream(shared.get(0)).readAllBytes()).startsWith("data of "));
        // The saved grid's own checkboxes change the selection.
        assertEquals(View.VISIBLE, tile(4, R.id.savedItemCheckBox).getVisibility());
        // Unticking the fifth tile leaves four selected.
        tile(4, R.id.savedItemCheckBox).performClick();
        AppRun.idle();
        assertEquals("4 items selected", ((TextView) app.view(R.id.noOfSelectedItemsTV)).getText().toString());
        app.click(R.id.deleteBtn);
        Dialog confirm = AppRun.dialog();
        // The confirmation for four selected items shows "+1" in its extra-count label.
        assertEquals("+1", ((TextView) confirm.findViewById(R.id.confirmPlusInfo)).getText().toString());
        // Cancel closes the dialog and deletes nothing.
        confirm.findViewById(R.id.cancelDeleteBtn).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(5, savedDir.list().length);

        app.click(R.id.deleteBtn);
        // Confirming deletes the selected files and their rows off the main looper, so the test
        // waits for the subtitle to drop to one.
        AppRun.dialog().findViewById(R.id.confirmDeleteBtn).performClick();
        MaterialToolbar toolbar = app.view(R.id.galleryToolbar);
        waitFor(() -> "1 saved items".equals(String.valueOf(toolbar.getSubtitle())));
        assertEquals(1, tiles().size());
        assertEquals(1, savedDir.list().length);
        // The saved table should now hold just one row.
        Cursor rows = ((SQLiteDatabase) BaseAdFragment.database.database).rawQuery("SELECT saved_uri FROM saved", null);
        assertTrue(rows.moveToFirst());
        // The remaining row's saved_uri is the absolute path of the one file left on disk.
        assertEquals(new File(savedDir, savedDir.list()[0]).getAbsolutePath(), rows.getString(0));
        assertEquals(1, rows.getCount());
    }

    @Test
    public void previewMovesBetweenStatusesAndPlaysTheVideo() throws IOException {
        write("a.jpg", "b.jpg", "c.mp4");
        openRecentAndGrant(3);
        int video = 0;
        while (tile(video, R.id.playVideoIdentifier).getVisibility() != View.VISIBLE) video++;
        tiles().get(video).performClick();
        AppRun.idle();
        MaterialToolbar toolbar = app.view(R.id.cAppBar);
        assertEquals((video + 1) + "/3", toolbar.getTitle().toString());
        // From any starting page, three Previous presses end on 1/3, so Previous stops at the
        // first page instead of wrapping around.
        for (int i = 0; i < 3; i++) app.click(R.id.pPreviousBtn);
        assertEquals("1/3", toolbar.getTitle().toString());
        app.click(R.id.pNextBtn);
        assertEquals("2/3", toolbar.getTitle().toString());
        app.click(R.id.shuffleBtn);
        // Shuffle can land on any of the three pages.
        assertTrue(toolbar.getTitle().toString().matches("[123]/3"));
        app.click(R.id.pshareBtn);
        assertEquals(1, shadowOf(app.activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        app.click(R.id.pwaShareBtn);
        ((AlertDialog) AppRun.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        Intent toWhatsApp = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals(1, toWhatsApp.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Back to the video's page, then play it.
        for (int i = 0; i < 3; i++) app.click(R.id.pPreviousBtn);
        // Previous takes the pager back to the first page, then Next runs forward to the video's
        // page.
        for (int i = 0; i < video; i++) app.click(R.id.pNextBtn);
        assertEquals((video + 1) + "/3", toolbar.getTitle().toString());
        // The pager's first child holds its pages, and the video's page is reached at the same
        // index.
        ViewGroup pages = (ViewGroup) ((ViewGroup) app.view(R.id.previewViewPager2)).getChildAt(0);
        pages.getChildAt(video).findViewById(R.id.previewPlayButton).performClick();
        AppRun.idle();
        assertTrue(app.screen() instanceof PlayVideo);
        ShadowVideoView player = shadowOf((VideoView) app.view(R.id.showVideoVideo));
        assertTrue(player.getVideoURIString().endsWith("c.mp4"));
        // The player is started as soon as PlayVideo opens.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // When playback completes, the app returns to the preview.
        player.getOnCompletionListener().onCompletion(new MediaPlayer());
        AppRun.idle();
        assertTrue(app.screen() instanceof PreviewF);

        pages = (ViewGroup) ((ViewGroup) app.view(R.id.previewViewPager2)).getChildAt(0);
        pages.getChildAt(video).findViewById(R.id.previewPlayButton).performClick();
        AppRun.idle();
        // Back from a second playback also returns to the preview.
        app.back();
        assertTrue(app.screen() instanceof PreviewF);
    }

    @Test
    public void checkedMistakes() throws IOException {
        // WhatsApp missing: a message, no picker.
        app.click(R.id.homeWANav);
        waitFor(() -> app.view(R.id.permissionL).getVisibility() == View.VISIBLE);
        app.click(R.id.allowPermissionBtn);
        // Without WhatsApp the allow button shows a toast and starts no picker.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app.activity).getNextStartedActivityForResult());

        // An empty folder shows the no-files view.
        installWhatsApp();
        // The permission layout is still shown, so the same button is pressed again once WhatsApp
        // is installed.
        app.click(R.id.allowPermissionBtn);
        ShadowActivity.IntentForResult picker = shadowOf(app.activity).getNextStartedActivityForResult();
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(AUTHORITY, TREE)));
        // No files were written, so the provider returns an empty cursor and the no-files view
        // appears in place of the grid.
        waitFor(() -> app.view(R.id.showNoFilesLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, app.view(R.id.swipeRefreshLayout).getVisibility());

        // No saved statuses: the empty view.
        openSaved();
        // With nothing saved, the saved screen shows its empty view.
        assertEquals(View.VISIBLE, app.view(R.id.emptyRL).getVisibility());
    }
}
