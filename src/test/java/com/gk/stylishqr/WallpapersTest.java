/*
 * Robolectric tests, run with native graphics so decoded bitmaps have real pixels, that take the
 * app from a home category tap to its collection list, into FullImageViewF's pager, and through
 * saving to the media store and setting wallpapers via uCrop. The app's requests are answered from
 * the folder named by the "standin.data" property. An empty folder makes it report no connection,
 * and files placed under host folders become the answers. serverDataBack clears the property after
 * every test because system properties outlive a test. Loading runs on worker threads, so await
 * polls a condition while draining the main looper, and awaitAlert waits for a newly shown dialog.
 * find, row and tap locate items by their visible text and click the nearest clickable ancestor.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.FullImageViewF;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kitet.social.tool.R;

/** Jobs 8 and 19: the internet check, a category's collections, the collection pager, save and set as wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest {

    @After
    public void serverDataBack() {
        // Without this, an offline or broken folder set by one test would answer every later test
        // in the same process.
        System.clearProperty("standin.data");
    }

    @Test
    public void notConnectedShowsConnectionIssueThenSettingsAndRetryCheckAgain() throws Exception {
        // An empty folder holds no answers, so the connection check fails.
        System.setProperty("standin.data", Files.createTempDirectory("offline").toString());
        AppRun app = AppRun.start();
        // Captured so awaitAlert can tell the dialog this tap opens from any earlier one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(app.view(R.id.wallpapersRcy), "Nature");
        AlertDialog issue = awaitAlert(before);
        assertEquals(app.activity.getString(R.string.connection_issue), shadowOf(issue).getTitle());
        // Not cancelable, so the user must pick Retry or Settings.
        assertFalse(shadowOf(issue).isCancelable());

        issue.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // Retry: still offline
        // Retry runs the check again; still offline, it opens a new dialog, awaited against the
        // first.
        AlertDialog again = awaitAlert(issue);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Settings
        AppRun.idle();
        // Settings is started for a result, so the app regains control and checks again when it
        // comes back.
        ShadowActivity.IntentForResult settings = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals("android.settings.WIFI_SETTINGS", settings.intent.getAction());

        System.clearProperty("standin.data"); // Wi-Fi back on; returning checks again
        // Any returned result, even a cancelled one, triggers the check; with the data back,
        // Nature loads its 4 collections.
        shadowOf(app.activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        RecyclerView list = app.view(R.id.listRcy);
        await(() -> find(list, "Forest Wallpapers") != null);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryShowsItsCollectionsAndACollectionPagesThroughItsImages() {
        AppRun app = AppRun.start();
        tap(app.view(R.id.wallpapersRcy), "City");
        assertEquals("City", ((Toolbar) app.view(R.id.listToolbar)).getTitle());
        RecyclerView list = app.view(R.id.listRcy);
        // Both collections must arrive before the count of 2 is meaningful.
        await(() -> find(list, "Street Wallpapers") != null && find(list, "Skyline Wallpapers") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View street = row(list, "Street Wallpapers");
        // numberOfImgsTV shows how many images the Street collection holds.
        assertEquals("2", ((TextView) street.findViewById(R.id.numberOfImgsTV)).getText().toString());
        ImageView thumb = street.findViewById(R.id.listItemImg);
        // The thumbnail arrives asynchronously; loaded tells it apart from the placeholder by its
        // 160-pixel height.
        await(() -> loaded(thumb));
        assertTrue(loaded(thumb));

        tap(list, "Skyline Wallpapers");
        assertTrue(app.screen() instanceof FullImageViewF);
        Toolbar toolbar = app.view(R.id.subListToolbar);
        assertEquals("Skyline Wallpapers", toolbar.getTitle());
        TextView counter = app.view(R.id.counterTV);
        ImageView preview = app.view(R.id.previewImageView);
        // Waits for the counter and for both the preview and the visible pager page to hold server
        // images.
        await(() -> "1 / 3".contentEquals(counter.getText()) && loaded(preview) && loaded(currentPage(app)));
        assertEquals(app.activity.getString(R.string.swipe_to_view_images), toolbar.getSubtitle());
        int first = pixel(preview);
        // The preview and the current page show the same image, compared by their centre pixel.
        assertEquals(first, pixel(currentPage(app)));

        app.click(R.id.nextImage);
        assertEquals("2 / 3", counter.getText().toString());
        // After "next" the counter changes at once, but the page catches up later, so this waits
        // until its centre pixel matches the preview.
        await(() -> loaded(preview) && loaded(currentPage(app)) && pixel(currentPage(app)) == pixel(preview));
        assertEquals(pixel(currentPage(app)), pixel(preview));
        // A different centre pixel shows that a different image is displayed.
        assertTrue(first != pixel(preview));
        app.click(R.id.nextImage);
        // The counter stops at the end rather than wrapping: from 2 the first tap reaches 3 and
        // the second leaves it at 3.
        app.click(R.id.nextImage);
        assertEquals("3 / 3", counter.getText().toString());
        app.click(R.id.previousImage);
        assertEquals("2 / 3", counter.getText().toString());
        Set<String> seen = new HashSet<>();
        // Shuffle is random, so it is tapped up to 60 times until all three positions have shown.
        // With a uniform pick, missing one position is about 3 × (2/3)^60, roughly 8e-11.
        for (int i = 0; i < 60 && seen.size() < 3; i++) {
            app.click(R.id.shuffleImage);
            seen.add(counter.getText().toString());
        }
        assertEquals(Set.of("1 / 3", "2 / 3", "3 / 3"), seen);
    }

    @Test
    public void emptyCategoryAndServerErrorShowOops() throws Exception {
        AppRun app = AppRun.start();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(app.view(R.id.wallpapersRcy), "Other");
        // The Other category has no wallpapers, so the oops dialog carries no_wallpapers_message.
        AlertDialog empty = awaitAlert(before);
        assertEquals(app.activity.getString(R.string.oops), shadowOf(empty).getTitle());
        assertEquals(app.activity.getString(R.string.no_wallpapers_message), shadowOf(empty).getMessage());
        empty.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Back on the home list before the next category tap.
        app.back();

        // The site answers the category with something that is not a page.
        File data = Files.createTempDirectory("broken").toFile();
        // The first host folder holds a page, so the connection check passes.
        new File(data, "www.google.com").mkdirs();
        Files.writeString(new File(data, "www.google.com/index.html").toPath(), "<html></html>");
        new File(data, "wallpaperaccess.com/cat").mkdirs();
        // The category request is answered with "{}", which is not a page, so the oops message
        // mentions the content type.
        Files.writeString(new File(data, "wallpaperaccess.com/cat/space.json").toPath(), "{}");
        System.setProperty("standin.data", data.toString());
        tap(app.view(R.id.wallpapersRcy), "Space");
        // Awaited against the empty-category dialog, the latest one shown before this tap.
        AlertDialog error = awaitAlert(empty);
        assertEquals(app.activity.getString(R.string.oops), shadowOf(error).getTitle());
        assertTrue(shadowOf(error).getMessage().toString().contains("content type"));
    }

    @Test
    public void saveWritesTheFullImageToDcim() {
        AppRun app = openCollection("Nature", "Nature Wallpapers");
        // Fixing the insert id makes the saved image's uri predictable, so the stream registered
        // below captures the bytes the app writes.
        shadowOf(app.activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.activity.getContentResolver()).registerOutputStream(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), written);
        app.click(R.id.saveBtn);
        await(() -> app.activity.getString(R.string.saved_image).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(app.activity.getString(R.string.saved_image), ShadowToast.getTextOfLatestToast());
        ContentValues values = shadowOf(app.activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("DCIM/Social Tool", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The display name must be one of 1001, 1002 or 1005 followed by .jpg.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("100[125]\\.jpg"));
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // Height 480, so the full image was saved, not the 160-pixel thumbnail.
        assertEquals(480, saved.getHeight());
    }

    @Test
    public void setAsHomeThenBothCropsAndSetsTheWallpaperAndLeavingDeletesTheCropFiles() throws Exception {
        AppRun app = openCollection("Nature", "Nature Wallpapers");
        WallpaperManager wallpapers = WallpaperManager.getInstance(app.activity);
        // An unrelated cache file that must survive the cleanup, which only removes files starting
        // with "crop_".
        File other = new File(app.activity.getCacheDir(), "other.jpg");
        assertTrue(other.createNewFile());

        // Home only: the system wallpaper is set and the lock wallpaper stays empty.
        crop(app, R.id.asHomeScreen, true);
        assertEquals("Home screen wallpaper set!", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        crop(app, R.id.both, true);
        assertEquals("Wallpaper set for both screens!", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        // Two crops leave four "crop_" files, which stay until the screen is left.
        assertEquals(4, app.activity.getCacheDir().list((dir, name) -> name.startsWith("crop_")).length);

        app.back();
        assertEquals(0, app.activity.getCacheDir().list((dir, name) -> name.startsWith("crop_")).length);
        assertTrue(other.exists());
    }

    @Test
    public void cancelledCropSetsNothingAndAFailedCropShowsItsError() {
        AppRun app = openCollection("Nature", "Nature Wallpapers");
        WallpaperManager wallpapers = WallpaperManager.getInstance(app.activity);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // A cancelled crop sets no wallpaper and opens no dialog.
        crop(app, R.id.asLockScreen, false);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

        // The source file is gone before uCrop reads it: uCrop answers with its error.
        tapOption(app, R.id.asHomeScreen);
        ShadowActivity.IntentForResult request = shadowOf(app.activity).getNextStartedActivityForResult();
        // Deleting the "crop_source_" files after the request but before uCrop runs makes uCrop
        // fail to read its input.
        for (File f : app.activity.getCacheDir().listFiles((dir, name) -> name.startsWith("crop_source_"))) f.delete();
        runCrop(app, request);
        AlertDialog error = awaitAlert(before);
        assertEquals(app.activity.getString(R.string.oops), shadowOf(error).getTitle());
        // uCrop's error message names the missing source file, and the app shows it in the oops
        // dialog.
        assertTrue(shadowOf(error).getMessage().toString().contains("crop_source_"));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** Home, then the category, then the collection, until its first page shows. */
    private static AppRun openCollection(String category, String collection) {
        AppRun app = AppRun.start();
        tap(app.view(R.id.wallpapersRcy), category);
        RecyclerView list = app.view(R.id.listRcy);
        await(() -> find(list, collection) != null);
        tap(list, collection);
        TextView counter = app.view(R.id.counterTV);
        // Returns once the counter has text and the first page has loaded, so later taps act on a
        // ready pager.
        await(() -> counter.getText().length() > 0 && loaded(currentPage(app)));
        return app;
    }

    /** Opens the set-as sheet, picks the option once the image is ready, and runs or cancels the crop. */
    private static void crop(AppRun app, int option, boolean run) {
        tapOption(app, option);
        ShadowActivity.IntentForResult request = shadowOf(app.activity).getNextStartedActivityForResult();
        // Each option starts UCropActivity for a result.
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // Either runs the crop to completion or hands back a cancelled result, as if the user left
        // the crop screen.
        if (run) runCrop(app, request);
        else shadowOf(app.activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null);
        AppRun.idle();
    }

    private static void tapOption(AppRun app, int option) {
        app.click(R.id.wallpaperBtn);
        Dialog sheet = AppRun.dialog();
        View flexBox = sheet.findViewById(R.id.flexBox);
        // The options stay hidden until the image is ready; the flexBox turning visible marks that
        // point.
        await(() -> flexBox.getVisibility() == View.VISIBLE);
        sheet.findViewById(option).performClick();
        AppRun.idle();
        // Picking an option closes the sheet.
        assertFalse(sheet.isShowing());
    }

    /** The crop screen runs and its result comes back to the app. */
    private static void runCrop(AppRun app, ShadowActivity.IntentForResult request) {
        // Builds and starts the crop screen with the app's own request. Its result code and data
        // are then delivered to the app's activity as if the screen had finished.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        shadowOf(app.activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppRun.idle();
    }

    private static ImageView currentPage(AppRun app) {
        // ViewPager2's first child is its inner RecyclerView; the visible child is the current
        // page. Returns null if no page is visible.
        ViewGroup pages = (ViewGroup) ((ViewGroup) app.view(R.id.imageViewPager2)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) return pages.getChildAt(i).findViewById(R.id.pagerImageView);
        }
        return null;
    }

    /** Shows a thumbnail from the server (90 x 160), not the placeholder. */
    private static boolean loaded(ImageView view) {
        // Only server images are 160 pixels high, so a placeholder or a still-empty view yields
        // false.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == 160;
    }

    private static int pixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre pixel serves as a cheap fingerprint to tell images apart.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static AlertDialog awaitAlert(AlertDialog previous) {
        // The latest dialog must both differ from the one captured earlier and be showing.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Lets the main looper and the app's worker threads run until done (at most 10 s). */
    private static void await(BooleanSupplier done) {
        // 10-second deadline; on timeout it returns quietly, so the caller's next assertion
        // reports the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppRun.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked because callers pass a BooleanSupplier and declare no checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        }
        // Drains work posted by the last check, so views are settled when the caller reads them.
        AppRun.idle();
    }

    private static void tap(View root, String text) {
        row(root, text).performClick();
        AppRun.idle();
    }

    /** The clickable item that shows the text. */
    private static View row(View root, String text) {
        // Climbs from the matched text to the first ancestor with a click listener; gives null if
        // the text is absent or nothing on the way is clickable.
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        // Depth-first, returning the first match in child order; contentEquals compares the shown
        // text character by character, whatever CharSequence type holds it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
