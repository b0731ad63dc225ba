/*
 * These tests check the launch path. MyApp records the current activity and counts sessions, and
 * MainActivity lands on HomeF. The notification permission is either requested or explained first,
 * depending on system state. An update bottom sheet is driven by the remote config that
 * StandInServer serves. The config tests copy the server's data into a temporary folder, overwrite
 * the config document and point the standin.data property at the copy; @After clears the property
 * again. updateDialog waits on the config executor before idling the main looper, because the
 * sheet appears only after that work is done.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.activities.MainActivity;
import com.gk.stylishqr.activities.MyApp;
import com.gk.stylishqr.fragments.HomeF;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import kitet.social.tool.R;
import standin.server.StandInServer;

/** The start: MyApp and MainActivity from the manifest, the home screen, the permission and update prompts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * This is the permission MainActivity requests at launch when it has not been granted.
     */
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * The path of the remote config document inside the served data directory; serveConfig
     * overwrites the file at this path.
     */
    private static final String CONFIG = "firebaseremoteconfig.googleapis.com/v1/projects/kitet-social-tool/remoteConfig.json";

    /**
     * The folder and the copied data are deleted after each test.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @After
    public void servedData() {
        // Clearing the property returns later tests to the server's default data.
        System.clearProperty("standin.data");
    }

    @Test
    public void startShowsHomeThroughMyAppAndMainActivity() {
        AppRun run = AppRun.start();
        MyApp app = (MyApp) run.activity.getApplication();
        // MyApp keeps a reference to the activity in front, and after launch that is MainActivity.
        assertEquals(run.activity, app.currentActivity);
        // The last back-stack entry is the home destination, so navigation starts on home.
        assertEquals(R.id.homeF, run.nav().lastEntry().destination.id);
        assertTrue(run.screen() instanceof HomeF);
        for (int id : new int[]{R.id.fontStylesHomeBtn, R.id.fontDecHomeBtn, R.id.homeWANav, R.id.homeW4BImg,
                R.id.galleryHomeNav, R.id.homeDirectChatBtn, R.id.scanQRBtn, R.id.generateQRBtn, R.id.helpBtn,
                R.id.shareAppBtn, R.id.moreBtn, R.id.privacyBtn}) {
            assertTrue(run.view(id).isShown());
        }
        // Both lists have rows right after launch, so their data loaded during startup.
        assertTrue(run.<RecyclerView>view(R.id.wallpapersRcy).getChildCount() > 0);
        assertTrue(run.<RecyclerView>view(R.id.messagesRcy).getChildCount() > 0);
        // The process lifecycle follows the activity: MyApp.onStart opened a session, onStop closes it.
        assertEquals(1, app.usageTracker.prefs.getInt("total_sessions", 0));
        assertTrue(app.usageTracker.prefs.contains("current_session_start"));
        // After the activity pauses and stops, the process lifecycle's stop is dispatched after a
        // short delay; the looper is advanced by a second so MyApp's onStop runs.
        run.controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.usageTracker.prefs.contains("current_session_start"));
    }

    @Test
    public void permissionIsRequestedFromTheSystemOnlyWhileMissing() {
        AppRun run = AppRun.start();
        // On a first launch without the permission, the system request is made directly and no
        // rationale dialog is shown.
        assertEquals(POST_NOTIFICATIONS, shadowOf(run.activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Once the permission is granted, a new launch makes no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        run = AppRun.start();
        assertNull(shadowOf(run.activity).getLastRequestedPermission());
    }

    @Test
    public void rationaleDialogAllowRequestsAndCancelCloses() {
        MainActivity activity = startWithRationale();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow notifications", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.notification_permission_rationale), shadowOf(dialog).getMessage().toString());
        // While the rationale dialog is up, nothing has been requested yet; the request waits for
        // the user's choice.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Cancel only dismisses the dialog, and no system request follows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // A fresh activity shows the rationale again for the Allow path.
        activity = startWithRationale();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertFalse(dialog.isShowing());
        // Allow dismisses the dialog and passes the request on to the system.
        assertEquals(POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void updateDialogShowsVersionAndChangesLaterClosesUpdateOpensLink() {
        // Granting the permission keeps the permission flow away, so the latest dialog is the
        // update sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        AppRun run = AppRun.start();
        BottomSheetDialog dialog = updateDialog(run.activity);
        // With the server's default config, the sheet shows version 1.3 and the two-line
        // what's-new text.
        assertEquals("Version 1.3 is available", text(dialog, R.id.update_version_tv));
        assertEquals("Wallpaper collections load faster.\nNew font styles.", text(dialog, R.id.whats_new_tv));
        dialog.findViewById(R.id.later_btn).performClick();
        AppRun.idle();
        assertFalse(dialog.isShowing());
        // Later starts no activity.
        assertNull(shadowOf(run.activity).getNextStartedActivity());

        run = AppRun.start();
        dialog = updateDialog(run.activity);
        dialog.findViewById(R.id.update_btn).performClick();
        AppRun.idle();
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Update opens update_link with ACTION_VIEW.
        assertEquals("https://play.google.com/store/apps/details?id=kitet.social.tool", opened.getDataString());
    }

    @Test
    public void noUpdateDialogForVersionCode2() throws Exception {
        // Every key is present here, and version_code is "2".
        serveConfig("{\"parameters\":{\"version_code\":{\"defaultValue\":{\"value\":\"2\"}},"
                + "\"app_version\":{\"defaultValue\":{\"value\":\"1.2\"}},\"whats_new\":{\"defaultValue\":{\"value\":\"x\"}},"
                + "\"update_link\":{\"defaultValue\":{\"value\":\"https://play.google.com/\"}}}}");
        AppRun run = AppRun.start();
        assertNull(updateDialog(run.activity));
        // The value was fetched and activated, so the missing sheet comes from the version check
        // and not from a failed fetch.
        assertEquals("2", run.activity.remoteConfig.getString("version_code"));
    }

    @Test
    public void noUpdateDialogWhenAKeyIsMissing() throws Exception {
        // update_link is left out; even with version_code "3" fetched, one missing key means no
        // sheet.
        serveConfig("{\"parameters\":{\"version_code\":{\"defaultValue\":{\"value\":\"3\"}},"
                + "\"app_version\":{\"defaultValue\":{\"value\":\"1.3\"}},\"whats_new\":{\"defaultValue\":{\"value\":\"x\"}}}}");
        AppRun run = AppRun.start();
        assertNull(updateDialog(run.activity));
        assertEquals("3", run.activity.remoteConfig.getString("version_code"));
    }

    /** Starts MainActivity after an earlier denial, when the rationale is to be shown. */
    private static MainActivity startWithRationale() {
        // With this flag, shouldShowRequestPermissionRationale returns true, so MainActivity shows
        // its own dialog instead of requesting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true);
        return AppRun.start().activity;
    }

    /** Lets the remote config chain finish (settings, fetch, then activate on its executor), then the main looper. */
    private static BottomSheetDialog updateDialog(MainActivity activity) {
        // Each join returns only after a no-op sent to the config executor has run; the second
        // round covers work queued while the first round was running.
        for (int i = 0; i < 2; i++) CompletableFuture.runAsync(() -> { }, activity.remoteConfig.executor).join();
        AppRun.idle();
        Dialog dialog = AppRun.dialog();
        // Null stands for any latest dialog that is not a showing BottomSheetDialog, so tests can
        // assert that no sheet appeared.
        return dialog instanceof BottomSheetDialog && dialog.isShowing() ? (BottomSheetDialog) dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The stand-in server answers from a copy of its data with this remote config document. */
    private void serveConfig(String json) throws Exception {
        // Files.walk returns the root first and then its contents, parents before children, so
        // each directory is copied, and thereby created, before the files inside it.
        Path from = StandInServer.dataDir().toPath();
        Path to = temp.newFolder().toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The root maps to the temp folder itself through an empty relative path;
                // REPLACE_EXISTING lets that empty folder be replaced instead of failing.
                Files.copy(file, to.resolve(from.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The config file is overwritten last, so it replaces the copied default.
        Files.writeString(to.resolve(CONFIG), json);
        // The server reads from the copy until @After clears this property.
        System.setProperty("standin.data", to.toString());
    }
}
