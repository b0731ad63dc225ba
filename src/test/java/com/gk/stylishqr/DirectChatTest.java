/*
 * Drives the direct chat screen under Robolectric. Each test starts the app through AppRun and
 * opens the screen from the home button. It then fills the country picker and the two fields, and
 * checks the intents started and the toast texts shown. The ShadowActivity captured in setup is
 * shared by every check, so starts recorded during launch must be drained before a test looks for
 * the next one. Sending always passes through a chooser dialog, and its buttons decide which
 * package must be installed.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.gk.stylishqr.fragments.DirectChatFragment;
import com.gk.stylishqr.fragments.HomeF;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import kitet.social.tool.R;

/** Direct chat: a WhatsApp chat to any number through the app chooser, and add contact. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {
    private AppRun app;
    private ShadowActivity shadow;

    @Before
    public void start() {
        app = AppRun.start();
        shadow = shadowOf(app.activity);
        // Each call pops one recorded start, so looping until null empties that queue. Without
        // this, the later assertNull checks would see the start-up request.
        while (shadow.getNextStartedActivityForResult() != null) { } // the start's notification permission request
        while (shadow.getNextStartedActivity() != null) { }
        app.click(R.id.homeDirectChatBtn);
        assertTrue(app.screen() instanceof DirectChatFragment);
    }

    /** The snackbar (a toast in the stand-in) shown since the last check. */
    private static void snackbar(String text) {
        // Resetting after the check means the next call compares only toasts shown later. If no
        // toast appears after a reset, the latest text is null and the assertion fails.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, so the app's installed check
     * for that package name succeeds. Nothing else about the package is set.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.activity.getPackageManager()).installPackage(info);
    }

    /**
     * The ISO country code gives the dialling prefix: IN supplies 91 and US supplies 1 in the
     * expected URIs below. The phone is typed raw, with spaces and punctuation, as a user would
     * enter it.
     */
    private void fill(String country, String phone, String message) {
        ((CountryCodePicker) app.view(R.id.ccp)).setCountryForNameCode(country);
        ((EditText) app.view(R.id.dcPhoneET)).setText(phone);
        ((EditText) app.view(R.id.dcMessageET)).setText(message);
    }

    /** Send, then the chooser's button: positive = WhatsApp, neutral = WhatsApp Business. */
    private void send(int which) {
        app.click(R.id.directChatSendMsgBtn);
        // The title check makes sure the dialog is the app chooser and not some other prompt shown
        // after the click.
        AlertDialog chooser = (AlertDialog) AppRun.dialog();
        assertEquals("Choose WhatsApp to use", shadowOf(chooser).getTitle().toString());
        chooser.getButton(which).performClick();
        // Idling lets work posted by the button's click handler run before the caller inspects
        // intents or toasts.
        AppRun.idle();
    }

    private String text(int id) {
        return ((EditText) app.view(id)).getText().toString();
    }

    @Test
    public void sendOpensTheChatInTheChosenAppAndTheResultClearsTheFields() {
        // Only the standard package is installed, so the positive button can open the chat while
        // the neutral one is refused further down.
        install("com.whatsapp");
        fill("IN", "98765 43210", "Hi & bye");
        send(DialogInterface.BUTTON_POSITIVE);
        Intent chat = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The prefix 91 is joined to 98765 43210 with its space removed, giving 919876543210. The
        // message is percent-encoded, so & becomes %26 and each space becomes %20.
        assertEquals("whatsapp://send/?phone=919876543210&text=Hi%20%26%20bye", chat.getDataString());
        // Delivering RESULT_OK back through the shadow is what makes the screen empty both fields.
        shadow.receiveResult(chat, Activity.RESULT_OK, null);
        AppRun.idle();
        assertEquals("", text(R.id.dcPhoneET));
        assertEquals("", text(R.id.dcMessageET));

        fill("US", "(650) 253-0000", "Hello");
        send(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button asks for the business package, which is not installed yet, so only a
        // toast appears.
        snackbar("WhatsApp is not installed");
        assertNull(shadow.getNextStartedActivityForResult());
        // The fields were not cleared, because no result came back. Sending again after installing
        // reuses them, and (650) 253-0000 loses its brackets, space and dash while gaining prefix
        // 1.
        install("com.whatsapp.w4b");
        send(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("whatsapp://send/?phone=16502530000&text=Hello",
                shadow.getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void sendRefusesABadNumberOrAnEmptyMessage() {
        install("com.whatsapp");
        // Five digits do not form a valid number for IN, so the send is refused with the same text
        // used for an empty message.
        fill("IN", "12345", "Hi");
        send(DialogInterface.BUTTON_POSITIVE);
        snackbar("Please fill in all fields");
        fill("IN", "98765 43210", "");
        send(DialogInterface.BUTTON_POSITIVE);
        snackbar("Please fill in all fields");
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void addContactInsertsAValidNumberOnly() {
        // Add contact skips the chooser and starts without a result, so its intent is read with
        // getNextStartedActivity.
        fill("IN", "12345", "");
        app.click(R.id.addContactBtn);
        snackbar("Enter a valid phone number");
        assertNull(shadow.getNextStartedActivity());
        fill("IN", "98765 43210", "");
        app.click(R.id.addContactBtn);
        Intent insert = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("vnd.android.cursor.dir/contact", insert.getType());
        // The phone extra carries the number in + and country-code form, unlike the chat URI,
        // which has no plus.
        assertEquals("+919876543210", insert.getStringExtra("phone"));
        AppRun.idle();
        android.view.ViewGroup bar = app.view(R.id.directChatToolbar);
        // The toolbar's navigation button has no id of its own, so it is found as an ImageButton
        // child and clicked to return to HomeF.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
        AppRun.idle();
        assertTrue(app.screen() instanceof HomeF);
    }
}
