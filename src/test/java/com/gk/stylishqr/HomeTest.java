/*
 * Exercises the home screen: the navigation buttons and back, and the wallpaper category row with
 * its images loaded over the network. It also covers the messages card backed by the simplelove.db
 * SQLite database, the info and share dialogs, the dialog built from launch intent extras, and the
 * exit sheet on back. Static state on BaseAdFragment, MessageDatabaseHelper and MessageWrapper is
 * cleared before each test so every test starts from scratch. start then launches the activity
 * with an optional intent. Results are read as intents popped from the shadow activity, dialogs
 * found by a view id, and the latest toast.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gk.stylishqr.data.CategoryItem;
import com.gk.stylishqr.fragments.DirectChatFragment;
import com.gk.stylishqr.fragments.FDecoration;
import com.gk.stylishqr.fragments.FStyles;
import com.gk.stylishqr.fragments.GenerateQR;
import com.gk.stylishqr.fragments.HomeF;
import com.gk.stylishqr.fragments.RecentF;
import com.gk.stylishqr.fragments.SavedStatusFragment;
import com.gk.stylishqr.fragments.Wallpapers2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.BaseAdFragment;
import app.wrap.MessageDatabaseHelper;
import app.wrap.MessageWrapper;
import kitet.social.tool.R;

/** The home screen: its buttons, category row, messages card, dialogs, launch dialog and exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppRun app;

    @Before
    public void freshProcess() {
        // Locale and the messages database are process-wide; each test starts as a new process.
        BaseAdFragment.locale = null;
        BaseAdFragment.messages = null;
        // The open database is closed first to release its connection; only then is the singleton
        // nulled so a new helper is built.
        if (MessageDatabaseHelper.instance != null) MessageDatabaseHelper.instance.database.close();
        MessageDatabaseHelper.instance = null;
        MessageWrapper.instance = null;
    }

    private void start(Intent launch) {
        // A null launch intent starts the activity without extras, as most tests do.
        app = AppRun.start(launch);
        // The start-up notification permission prompt is not the home screen's.
        shadowOf(app.activity).clearNextStartedActivities();
    }

    /** The latest shown dialog holding the view (the update prompt may show over the home screen). */
    private static Dialog dialogWith(int id) {
        // Dialogs are scanned newest first, so a prompt lacking the id is skipped and, among
        // dialogs that have it, the most recent wins.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        // Throwing here fails the test at the lookup, not later with a NullPointerException.
        throw new AssertionError("no dialog");
    }

    private Intent started() {
        // Each call pops one start, so two calls in a row give different intents or null.
        return shadowOf(app.activity).getNextStartedActivity();
    }

    /**
     * Matches rows by the exact text of the given TextView and returns the first match. The cast
     * assumes every row holds that view as a TextView.
     */
    private static View child(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void buttonsOpenTheirScreensAndBackReturnsHome() {
        start(null);
        // Each row holds a button id, the expected fragment class, an argument key to check (or
        // null to skip the check), and the key's expected value. The two recents entries differ
        // only in isBiz.
        Object[][] buttons = {
                {R.id.homeWANav, RecentF.class, "isBiz", false},
                {R.id.homeW4BImg, RecentF.class, "isBiz", true},
                {R.id.galleryHomeNav, SavedStatusFragment.class, null, null},
                {R.id.fontStylesHomeBtn, FStyles.class, "preText", ""},
                {R.id.fontDecHomeBtn, FDecoration.class, "pre_text", ""},
                {R.id.generateQRBtn, GenerateQR.class, null, null},
                {R.id.homeDirectChatBtn, DirectChatFragment.class, null, null}};
        for (Object[] b : buttons) {
            app.click((Integer) b[0]);
            Fragment screen = app.screen();
            assertEquals(b[1], screen.getClass());
            // The raw bundle value is compared, so false and true must be stored as Boolean and ""
            // as an empty String.
            if (b[2] != null) assertEquals(b[3], screen.getArguments().get((String) b[2]));
            // Back must land on HomeF, because the next iteration clicks from the home screen.
            app.back();
            assertTrue(app.screen() instanceof HomeF);
        }
    }

    @Test
    public void categoryRowShowsNamesWithImagesAndOpensWallpapers() throws InterruptedException {
        start(null);
        ViewGroup row = app.view(R.id.wallpapersRcy);
        // This counts attached child views, so all 28 category rows must be laid out.
        assertEquals(28, row.getChildCount());
        View nature = child(row, R.id.homeCatTitleTV, "Nature");
        ImageView natureImage = nature.findViewById(R.id.homeCatImg);
        ImageView comicsImage = child(row, R.id.homeCatTitleTV, "Comics").findViewById(R.id.homeCatImg);
        // The CDN serves nature.jpg; comics.jpg is missing, so that row keeps the placeholder.
        for (int i = 0; i < 250 && !(natureImage.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            AppRun.idle();
        }
        assertTrue(natureImage.getDrawable() instanceof BitmapDrawable);
        // The placeholder is recognised by the resource id its drawable was created from, as
        // recorded by the shadow.
        assertEquals(R.drawable.placeholder, shadowOf(comicsImage.getDrawable()).getCreatedFromResId());

        nature.performClick();
        AppRun.idle();
        Wallpapers2Fragment screen = app.screen();
        // The tapped row's CategoryItem travels as a parcelable argument, carrying the lower-case
        // title and the display name as description.
        CategoryItem item = screen.getArguments().getParcelable("categoryItem");
        assertEquals("nature", item.title);
        assertEquals("Nature", item.description);
    }

    private Set<String> messagesOf(String category) {
        // Reads the app's database directly and read-only, so the popup's texts can be checked
        // against the stored messages of one category.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.activity.getDatabasePath("simplelove.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Set<String> messages = new HashSet<>();
        // The category is a bound parameter, and try-with-resources closes the cursor before the
        // database is closed below.
        try (Cursor c = db.rawQuery("SELECT message FROM simplelove WHERE category = ?", new String[]{category})) {
            while (c.moveToNext()) messages.add(c.getString(0));
        }
        db.close();
        return messages;
    }

    /** Taps the category on the messages card; returns the inspire_pop dialog. */
    private Dialog openMessage(String category) {
        child(app.view(R.id.messagesRcy), R.id.msg_title, category).performClick();
        AppRun.idle();
        // The popup is found by its message view and must already be showing after a single idle.
        Dialog popup = dialogWith(R.id.msgForShare);
        assertTrue(popup.isShowing());
        return popup;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.idle();
    }

    @Test
    public void messagesCardOpensCategoryMessageWithItsActions() {
        start(null);
        // The database file must already exist after start-up, before the test queries it.
        assertTrue(app.activity.getDatabasePath("simplelove.db").exists());
        assertEquals(View.VISIBLE, app.view(R.id.messagesCL).getVisibility());
        ViewGroup cards = app.view(R.id.messagesRcy);
        Set<String> categories = new HashSet<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            categories.add(((TextView) cards.getChildAt(i).findViewById(R.id.msg_title)).getText().toString());
        }
        // A set comparison ignores card order, but exactly these four categories must appear.
        assertEquals(Set.of("love", "friendship", "motivation", "good-morning"), categories);

        Set<String> love = messagesOf("love");
        Dialog popup = openMessage("love");
        assertEquals("love", text(popup, R.id.randomTitle));
        String first = text(popup, R.id.msgForShare);
        assertTrue(love.contains(first));
        String shown = first;
        // A shuffle can repeat the same message, so up to 30 taps are tried. If the category held
        // one message, the loop would stop at 30 and the next assertion would fail.
        for (int i = 0; i < 30 && shown.equals(first); i++) {
            click(popup, R.id.shuffleMsg);
            shown = text(popup, R.id.msgForShare);
        }
        assertNotEquals(first, shown);
        assertTrue(love.contains(shown));
        // getMessageText gives the shared text: the shown message plus a store link. Copy and both
        // shares must all use this same text.
        String shared = ((HomeF) app.screen()).getMessageText();
        assertTrue(shared.contains(shown) && shared.contains("https://play.google.com/store/apps/details?id="));

        click(popup, R.id.copyMsg);
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the shared text as the clip's first item.
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(popup, R.id.shareMsgAll);
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A null package means the generic share leaves the choice of target to the system.
        assertNull(send.getPackage());
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once the package is installed, the targeted share names it explicitly.
        shadowOf(app.activity.getPackageManager()).installPackage(whatsapp);
        click(popup, R.id.shareMSGWA);
        send = started();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));

        click(popup, R.id.cancelMsg);
        assertFalse(popup.isShowing());
    }

    @Test
    public void messageStyleAndFontArtOpenWithTheText() {
        start(null);
        Dialog popup = openMessage("motivation");
        String shared = ((HomeF) app.screen()).getMessageText();
        // Style closes the popup and opens FStyles with the shared text under preText. Back then
        // returns home for the second popup.
        click(popup, R.id.styleMsg);
        assertFalse(popup.isShowing());
        assertEquals(shared, ((FStyles) app.screen()).getArguments().getString("preText"));
        app.back();

        popup = openMessage("friendship");
        shared = ((HomeF) app.screen()).getMessageText();
        // Font art uses the key pre_text, not preText, when handing the text to FDecoration.
        click(popup, R.id.fontArtMsg);
        assertFalse(popup.isShowing());
        assertEquals(shared, ((FDecoration) app.screen()).getArguments().getString("pre_text"));
    }

    @Test
    public void shareToWhatsAppWithoutWhatsAppShowsToast() {
        start(null);
        // Without the package installed, the targeted share starts nothing and shows a toast
        // instead.
        click(openMessage("love"), R.id.shareMSGWA);
        assertNull(started());
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "fr")
    public void nonEnglishLocaleHidesMessagesCard() {
        start(null);
        // Under the fr qualifier the card is hidden and its list gets no rows.
        assertEquals(View.GONE, app.view(R.id.messagesCL).getVisibility());
        assertEquals(0, ((ViewGroup) app.view(R.id.messagesRcy)).getChildCount());
    }

    @Test
    public void helpDialogSendsEmailOrCancels() {
        start(null);
        app.click(R.id.helpBtn);
        // The latest AlertDialog is the info dialog that was just opened.
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App info", shadowOf(help).getTitle().toString());
        assertEquals("Social Tool\nVersion 1.1\nDeveloped by GK Apps", shadowOf(help).getMessage().toString());
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // The positive button composes an email: ACTION_SENDTO with a bare mailto: URI, and the
        // recipient and subject passed as extras.
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Social Tool (v1.1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        app.click(R.id.helpBtn);
        help = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog without starting anything.
        help.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertFalse(help.isShowing());
        assertNull(started());
    }

    @Test
    public void shareMoreAndPrivacyOpenTheirLinks() {
        start(null);
        // The device's chooser answers ACTION_CHOOSER.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Registering the system chooser with a default ACTION_CHOOSER filter gives the chooser
        // intent an activity to resolve to.
        shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(chooser, filter);

        app.click(R.id.shareAppBtn);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Share this app with your friends?", shadowOf(share).getMessage().toString());
        // Declining the share prompt starts nothing.
        share.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertFalse(share.isShowing());
        assertNull(started());
        app.click(R.id.shareAppBtn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        Intent chosen = started();
        assertEquals(Intent.ACTION_CHOOSER, chosen.getAction());
        // The real share intent is wrapped in the chooser's EXTRA_INTENT, and its text begins with
        // the store link.
        Intent send = chosen.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

        // More and privacy each open their link directly with ACTION_VIEW, with no chooser.
        app.click(R.id.moreBtn);
        Intent more = started();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://appmaker.example", more.getDataString());
        app.click(R.id.privacyBtn);
        assertEquals("https://www.example.com/privacy", started().getDataString());
    }

    private static Intent launch(String url, String buttonText, String link) {
        // launchURL, title and body are always set; button_text and link are added only when not
        // null, so tests can leave them out.
        Intent intent = new Intent().putExtra("launchURL", url).putExtra("title", "Daily pick").putExtra("body", "A new message");
        if (buttonText != null) intent.putExtra("button_text", buttonText);
        if (link != null) intent.putExtra("link", link);
        return intent;
    }

    @Test
    public void launchArgumentsShowDialogWhoseButtonOpensTheLink() {
        String[][] cases = {
                {"notification://message", "Read more", "https://www.example.com/news", "Read more", "https://www.example.com/news"},
                {"https://www.example.com/offer", null, null, "Open link", "https://www.example.com/offer"}};
        for (String[] c : cases) {
            // Each case launches a new activity with its own extras.
            start(launch(c[0], c[1], c[2]));
            Dialog notif = dialogWith(R.id.notif_title_tv);
            assertEquals("Daily pick", text(notif, R.id.notif_title_tv));
            assertEquals("A new message", text(notif, R.id.notif_message_tv));
            TextView open = notif.findViewById(R.id.open_notification_link);
            assertEquals(View.VISIBLE, open.getVisibility());
            assertEquals(c[3], open.getText().toString());
            // The open button both dismisses the dialog and starts the view intent.
            click(notif, R.id.open_notification_link);
            assertFalse(notif.isShowing());
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(c[4], view.getDataString());
        }
    }

    @Test
    public void launchMessageWithoutButtonTextHasNoButtonAndCancels() {
        start(launch("notification://message", null, "https://www.example.com/news"));
        Dialog notif = dialogWith(R.id.notif_title_tv);
        assertEquals("A new message", text(notif, R.id.notif_message_tv));
        assertEquals(View.GONE, notif.findViewById(R.id.open_notification_link).getVisibility());
        click(notif, R.id.cancel_notification_button);
        assertFalse(notif.isShowing());
    }

    @Test
    public void backShowsExitSheetThatCancelsOrExits() {
        start(null);
        // Back on the home screen opens the exit sheet instead of leaving.
        app.back();
        Dialog exit = dialogWith(R.id.exitAppBtn);
        click(exit, R.id.cancelExitBtn);
        assertFalse(exit.isShowing());
        // Cancelling keeps the activity running, so a second back shows the sheet again.
        assertFalse(app.activity.isFinishing());

        app.back();
        exit = dialogWith(R.id.exitAppBtn);
        assertTrue(exit.isShowing());
        click(exit, R.id.exitAppBtn);
        assertFalse(exit.isShowing());
        // Only the exit button finishes the activity.
        assertTrue(app.activity.isFinishing());
    }
}
