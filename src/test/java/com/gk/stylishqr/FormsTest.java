/*
 * Tests the contact and event QR forms reached from the GenerateQR grid. Each test opens a tile by
 * its position, types into the fields and presses generate. It then reads the confirmation
 * dialog's message, or the toast for a refusal, and finally the content field of ShowQR. Toasts
 * are reset after each check, so every assertion sees only what the last action produced. The
 * event tests drive the date picker and then the time picker in that order, because the time
 * picker appears only after a date is accepted.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.ContactF;
import com.gk.stylishqr.fragments.GenerateQR;
import com.gk.stylishqr.fragments.ShowQR;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import kitet.social.tool.R;

/** Contact and event QR forms: the user fills them in from the GenerateQR grid and reaches ShowQR. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    private AppRun app;

    @Before
    public void start() {
        app = AppRun.start();
        // Every test begins on GenerateQR; tile asserts this before it clicks.
        app.click(R.id.generateQRBtn);
    }

    /**
     * The position is an index among the RecyclerView's attached children, so the tile must
     * already be laid out. Here 6 opens the contact form and 2 opens the event form.
     */
    private void tile(int position) {
        assertTrue(app.screen() instanceof GenerateQR);
        RecyclerView grid = app.view(R.id.generateQRRCy);
        grid.getChildAt(position).performClick();
        AppRun.idle();
    }

    /** The snackbar (a toast in the stand-in) shown since the last check. */
    private static void snackbar(String text) {
        // With no toast since the last reset, the latest text is null and this assertion fails, so
        // each call expects exactly one new message.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    private void type(int id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    /**
     * DatePickerDialog and TimePickerDialog are both AlertDialog subclasses, so the same cast
     * serves the pickers and the confirm dialogs. Idling afterwards lets the button's listener
     * finish before anything is checked.
     */
    private static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        AppRun.idle();
    }

    /** Clicks the toolbar's navigation (back) button. */
    private void navigateUp(int toolbarId) {
        // The navigation button carries no id, so every ImageButton child of the toolbar is
        // clicked to reach it.
        android.view.ViewGroup bar = app.view(toolbarId);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
        AppRun.idle();
    }

    private String shownQr() {
        // screen() is assigned to ShowQR here, so any other current screen fails this helper with
        // a ClassCastException.
        ShowQR qr = app.screen();
        return qr.content;
    }

    @Test
    public void contactFormConfirmsTextAndOpensShowQr() {
        tile(6);
        ((CountryCodePicker) app.view(R.id.c_ccp)).setCountryForNameCode("IN");
        type(R.id.c_ContactNameET, "Asha Rao");
        type(R.id.c_CompanyET, "Kitet");
        type(R.id.c_phoneNumberET, "98765 43210");
        type(R.id.c_emailTextET, "asha@example.com");
        type(R.id.c_NotesET, "Call after six");
        app.click(R.id.generateQRCodeBtn);
        // Each filled field becomes a labelled line, and blank lines close the groups after
        // company, after email and after the note. 98765 43210 becomes +919876543210.
        String text = "Name: Asha Rao\nCompany: Kitet\n\n\nPhone: +919876543210\nEmail: asha@example.com\n\n\nNote: Call after six\n\n\n";
        Dialog dialog = AppRun.dialog();
        assertEquals(text, shadowOf((AlertDialog) dialog).getMessage().toString());
        // The title has two lines: the form's name, then the confirmation prompt.
        assertEquals("Contact\nPlease confirm the contact details", shadowOf((AlertDialog) dialog).getTitle().toString());
        // Only the positive button passes the text on, and ShowQR must hold it unchanged.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(text, shownQr());
    }

    @Test
    public void contactFormRefusesMissingNameOrBadPhoneAndDropsBadEmail() {
        tile(6);
        ((CountryCodePicker) app.view(R.id.c_ccp)).setCountryForNameCode("US");
        // A valid US number without a name is still refused.
        type(R.id.c_phoneNumberET, "650 253 0000");
        app.click(R.id.generateQRCodeBtn);
        snackbar("Please fill in all fields");
        type(R.id.c_ContactNameET, "Bo");
        // With a name present, a three-digit number is refused as well.
        type(R.id.c_phoneNumberET, "123");
        app.click(R.id.generateQRCodeBtn);
        snackbar("Please fill in all fields");
        type(R.id.c_phoneNumberET, "650 253 0000");
        // An invalid email is not an error; it is simply left out. The expected message shows the
        // empty company, email and note lose their lines while the group separators remain.
        type(R.id.c_emailTextET, "not-an-email");
        app.click(R.id.generateQRCodeBtn);
        Dialog dialog = AppRun.dialog();
        assertEquals("Name: Bo\n\n\nPhone: +16502530000\n\n\n\n\n", shadowOf((AlertDialog) dialog).getMessage().toString());
        // The negative button only closes the dialog and leaves the contact form on screen.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(app.screen() instanceof ContactF);
        // Up navigation from the contact toolbar returns to the grid.
        navigateUp(R.id.cAppBar);
        assertTrue(app.screen() instanceof GenerateQR);
    }

    /** Taps a date card, picks the UTC day today+days and the time, pressing OK on both pickers. */
    private String pick(int cardId, int days, int hour, int minute) {
        app.click(cardId);
        // The day is computed in UTC, so near midnight it can differ from the device's local date.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog date = (DatePickerDialog) AppRun.dialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        press(date, DialogInterface.BUTTON_POSITIVE);
        // When a date is refused, no time picker follows and the helper returns null, which lets
        // callers tell a refused pick from an accepted one.
        if (!(AppRun.dialog() instanceof TimePickerDialog)) return null;
        TimePickerDialog time = (TimePickerDialog) AppRun.dialog();
        time.updateTime(hour, minute);
        press(time, DialogInterface.BUTTON_POSITIVE);
        // %tF gives the ISO date, and the hour and minute are unpadded. So three days ahead at
        // 14:05 returns the date followed by 14:5.
        return String.format("%tF %d:%d", day, hour, minute);
    }

    @Test
    public void eventFormPicksStartAndEndThenOpensShowQr() {
        tile(2);
        type(R.id.eventTitleET, "Picnic");
        type(R.id.eventLocationET, "City park");
        type(R.id.eventDescET, "Bring food");
        type(R.id.eventLinkET, "https://picnic.example");
        String start = pick(R.id.startTimeCard, 2, 14, 5);
        // The label uses exactly the helper's format, for example 14:5 rather than 14:05.
        assertEquals(start, ((TextView) app.view(R.id.startTimeTV)).getText().toString());
        String end = pick(R.id.endTimeCard, 2, 16, 30);
        assertEquals(end, ((TextView) app.view(R.id.endTimeTV)).getText().toString());
        app.click(R.id.generateQRCodeBtn);
        // The text runs title, location, start, the all-day flag and end, then the description, a
        // blank line and the link.
        String text = "Event: Picnic\nLocation: City park\nStarts: " + start + "\nAll-day event: no\nEnds: " + end
                + "\nBring food\n\nhttps://picnic.example\n";
        AlertDialog dialog = (AlertDialog) AppRun.dialog();
        assertEquals(text, shadowOf(dialog).getMessage().toString());
        // The confirm button is expected to carry this label, and pressing it opens ShowQR with
        // the text.
        assertEquals("Generate QR code", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(text, shownQr());
    }

    @Test
    public void eventFormChecksFieldsDatesAndTimes() {
        tile(2);
        type(R.id.eventTitleET, "Talk");
        // A title alone is refused, and so are title and location together, since no start has
        // been picked yet.
        app.click(R.id.generateQRCodeBtn);
        snackbar("Please fill in all fields");
        type(R.id.eventLocationET, "Hall");
        app.click(R.id.generateQRCodeBtn);
        snackbar("Please fill in all fields");
        // a start before today is refused: no time picker, no start
        assertEquals(null, pick(R.id.startTimeCard, -1, 9, 0));
        // The label keeps its default text, which shows that the refused pick stored nothing.
        assertEquals("Start date and time", ((TextView) app.view(R.id.startTimeTV)).getText().toString());
        // The start, three days ahead at 10:00, is the reference for the end checks below.
        String start = pick(R.id.startTimeCard, 3, 10, 0);
        // only a start is picked: no end yet, so no warning
        assertNull(ShadowToast.getTextOfLatestToast());
        // Clearing just the title is enough to refuse generation, even with a start picked.
        type(R.id.eventTitleET, "");
        app.click(R.id.generateQRCodeBtn);
        snackbar("Please fill in all fields");
        type(R.id.eventTitleET, "Talk");
        // the end picker's limit is a day before the start (with its time): the day before is refused
        assertEquals(null, pick(R.id.endTimeCard, 2, 23, 0));
        // an end before the start on its day is warned about when the time picker closes
        pick(R.id.endTimeCard, 3, 9, 0);
        // On the start's day, 9:00 is an hour before the 10:00 start, so this warning is expected.
        snackbar("The end time must be after the start time");
        // all day: the end is dropped from the text
        app.click(R.id.isEventAllDay);
        app.click(R.id.generateQRCodeBtn);
        assertEquals("Event: Talk\nLocation: Hall\nStarts: " + start + "\nAll-day event: yes\n\n",
                shadowOf((AlertDialog) AppRun.dialog()).getMessage().toString());
    }
}
