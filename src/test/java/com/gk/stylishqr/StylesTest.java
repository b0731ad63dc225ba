/*
 * Robolectric tests that drive the app through AppRun from the home screen into the font styles
 * and font decoration screens. They type into the inputs, tap stars, chips, dialog buttons and the
 * toolbar arrow, then check the list rows, the saved favourites set and the toasts. The fonts
 * reach the lists from a worker, so open and rows poll a list until it has children, draining the
 * main looper between tries. text reads a row whether the row is a bare TextView or a layout
 * holding styledTextTV.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.gk.stylishqr.fragments.HomeF;

import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.StyledTextGenerator;
import kitet.social.tool.R;

/** Font styles and font decoration screens, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StylesTest {
    /**
     * The running app; setUp replaces it before every test, so no screen state carries over.
     */
    private AppRun app;

    @Before
    public void setUp() {
        // The loaded styles are process-wide; each test loads them afresh with its own prefs.
        StyledTextGenerator.fontStyles.clear();
        // Started only after the clear above, so the screens load the styles again and read this
        // test's preferences.
        app = AppRun.start();
    }

    /** Clicks a home button and waits for its screen's list. */
    private ViewGroup open(int homeButton, int list) throws InterruptedException {
        app.click(homeButton);
        return rows(list);
    }

    /** Waits until the fonts, loaded on a worker, reach the list. */
    private ViewGroup rows(int list) throws InterruptedException {
        ViewGroup rows = app.view(list);
        // At most 500 tries of 10 ms, about 5 s. An empty list is still returned on timeout, so a
        // load that never finishes shows up as a failed row count.
        for (int i = 0; i < 500 && rows.getChildCount() == 0; i++) {
            Thread.sleep(10);
            AppRun.idle();
        }
        return rows;
    }

    private static String text(ViewGroup rows, int i) {
        View row = rows.getChildAt(i);
        // Decoration chips are TextViews themselves, while style and decoration rows hold their
        // text in styledTextTV.
        return ((TextView) (row instanceof TextView ? row : row.findViewById(R.id.styledTextTV))).getText().toString();
    }

    /** Taps the toolbar's back arrow. */
    private void backArrow() {
        Toolbar bar = app.view(R.id.toolbar);
        // Every ImageButton child is clicked; the navigation arrow is the toolbar's ImageButton.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        AppRun.idle();
    }

    /**
     * setText fires the input's text listeners, and idle lets the lists rebind before the caller
     * reads them.
     */
    private void type(int input, String text) {
        ((TextView) app.view(input)).setText(text);
        AppRun.idle();
    }

    @Test
    public void stylesShowTheTypedWordInEveryStyle() throws Exception {
        ViewGroup rows = open(R.id.fontStylesHomeBtn, R.id.fontStlesRcy);
        // 21 styles, each showing the default sample text while the input is empty.
        assertEquals(21, rows.getChildCount());
        assertEquals("𝐬𝐭𝐲𝐥𝐢𝐬𝐡 𝐭𝐞𝐱𝐭", text(rows, 0));

        type(R.id.fontInputET, "Hi, 7z");
        assertEquals(21, rows.getChildCount());
        assertEquals("𝐡𝐢, 7𝐳", text(rows, 0));
        // Prefix and postfix wrap every character, letters or not.
        assertEquals("h\u0336i\u0336,\u0336 \u03367\u0336z\u0336", text(rows, 10));

        // Clearing the input brings back the default sample rather than leaving rows blank.
        type(R.id.fontInputET, "");
        assertEquals("𝐬𝐭𝐲𝐥𝐢𝐬𝐡 𝐭𝐞𝐱𝐭", text(rows, 0));
    }

    private CheckBox star(ViewGroup rows, int i) {
        return rows.getChildAt(i).findViewById(R.id.favStyleCB);
    }

    private Set<String> favourites() {
        // Returns null while nothing was ever saved, which the screen treats differently from a
        // saved empty set.
        return app.activity.getSharedPreferences(app.activity.getString(R.string.prefs), 0)
                .getStringSet("favoritedStyles", null);
    }

    /**
     * Acts on the most recent dialog, which is the removal confirmation just opened by a star tap.
     */
    private static void answer(int button) {
        ((AlertDialog) AppRun.dialog()).getButton(button).performClick();
        AppRun.idle();
    }

    @Test
    public void favouritesAreAddedFilteredAndRemoved() throws Exception {
        ViewGroup rows = open(R.id.fontStylesHomeBtn, R.id.fontStlesRcy);
        app.click(R.id.favFontStylesBtn);
        // With no saved set, the favourites button only shows the toast: the list keeps all 21
        // rows and the all button stays disabled.
        assertEquals(app.activity.getString(R.string.no_favorited_use), ShadowToast.getTextOfLatestToast());
        assertFalse(app.view(R.id.allFontStylesBtn).isEnabled());
        assertEquals(21, rows.getChildCount());

        // Row 2's star saves that style's name, "Bold Italic", to the shared preferences.
        star(rows, 2).performClick();
        AppRun.idle();
        assertEquals(Set.of("Bold Italic"), favourites());

        // Leaving and reopening the screen keeps the favourite.
        backArrow();
        rows = open(R.id.fontStylesHomeBtn, R.id.fontStlesRcy);
        assertTrue(star(rows, 2).isChecked());
        assertFalse(star(rows, 0).isChecked());
        app.click(R.id.favFontStylesBtn);
        // The filter keeps only the starred style, so it moves to index 0.
        assertEquals(1, rows.getChildCount());
        assertEquals("𝒔𝒕𝒚𝒍𝒊𝒔𝒉 𝒕𝒆𝒙𝒕", text(rows, 0));

        // Removing asks first: cancel keeps it, yes removes it from the saved set.
        star(rows, 0).performClick();
        AppRun.idle();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Set.of("Bold Italic"), favourites());
        star(rows, 0).performClick();
        AppRun.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Set.of(), favourites());
        assertFalse(star(rows, 0).isChecked());

        app.click(R.id.allFontStylesBtn);
        assertEquals(21, rows.getChildCount());
        // The removed favourite is unstarred in the full list too.
        for (int i = 0; i < 21; i++) assertFalse(star(rows, i).isChecked());
        // A saved but empty set filters to no rows, without the message.
        ShadowToast.reset();
        app.click(R.id.favFontStylesBtn);
        assertEquals(0, rows.getChildCount());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decorationsShowTheTypedWordAndTheTappedStyle() throws Exception {
        ViewGroup chips = open(R.id.fontDecHomeBtn, R.id.fontDecStylesRcy);
        ViewGroup rows = app.view(R.id.fontDecorationsRcy);
        assertEquals(21, chips.getChildCount());
        assertEquals("𝐚𝐛𝐜", text(chips, 0));
        // 12 decoration rows, each framing the sample text.
        assertEquals(12, rows.getChildCount());
        assertEquals("★彡 Stylish Text 彡★", text(rows, 0));

        type(R.id.fontDecorationET, "Hi 5");
        assertEquals("★彡 Hi 5 彡★", text(rows, 0));
        assertEquals("☆.。.:* Hi 5 *:.。.☆", text(rows, 11));

        View chip = chips.getChildAt(1);
        // Tapping chip 1 applies its font to the text inside every decoration row.
        chip.performClick();
        AppRun.idle();
        assertEquals("꧁ ℎ𝑖 5 ꧂", text(rows, 1));
        // A second tap before the chips are laid out again finds no position and changes nothing.
        chip.performClick();
        AppRun.idle();
        assertEquals("꧁ ℎ𝑖 5 ꧂", text(rows, 1));
        // The picked chip turns purple_500 and the others stay black.
        assertEquals(app.activity.getColor(R.color.purple_500), ((TextView) chips.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) chips.getChildAt(0)).getCurrentTextColor());
        // The picked style stays on for new text.
        type(R.id.fontDecorationET, "ab");
        assertEquals("★彡 𝑎𝑏 彡★", text(rows, 0));

        backArrow();
        assertTrue(app.screen() instanceof HomeF);
    }

    /** Opens a message of the home card and taps one of its actions. */
    private String message(int action) {
        ((ViewGroup) app.view(R.id.messagesRcy)).getChildAt(0).performClick();
        AppRun.idle();
        // Read before the action below, which opens another screen.
        String message = ((HomeF) app.screen()).getMessageText().toString();
        AppRun.dialog().findViewById(action).performClick();
        AppRun.idle();
        return message;
    }

    @Test
    public void messageTextOpensInBothScreens() throws Exception {
        String message = message(R.id.styleMsg);
        ViewGroup rows = rows(R.id.fontStlesRcy);
        assertEquals(message.toLowerCase(Locale.ROOT), text(rows, 10).replace("\u0336", ""));

        backArrow();
        message = message(R.id.fontArtMsg);
        // The decoration rows are read only after the chips have loaded.
        rows(R.id.fontDecStylesRcy);
        // The decorations keep the message once the fonts have loaded.
        assertEquals("★彡 " + message + " 彡★", text(app.view(R.id.fontDecorationsRcy), 0));
    }
}
