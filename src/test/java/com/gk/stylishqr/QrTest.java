/*
 * These tests drive the Generate QR screen. Each test starts on home, taps the generate card,
 * opens one grid tile's dialog, fills its fields and presses generate. A failed check leaves the
 * app on GenerateQR and shows a toast or a field error. A passing check moves to ShowQR, and the
 * test reads back that screen's content field. The image tests decode the shown or saved bitmap
 * with ZXing's QRCodeReader, so they check the encoded text as well as the image. The save and
 * share tests press ShowQR's buttons and inspect the files under DCIM and the intents the activity
 * starts.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.GenerateQR;
import com.gk.stylishqr.fragments.HomeF;
import com.gk.stylishqr.fragments.ShowQR;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import kitet.social.tool.R;

/** Generate QR: the tile grid, each QR type's dialog and checks; Show QR: the bitmap, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrTest {
    /**
     * Every dialog uses this toast for missing input, and several tests also get it for malformed
     * input, so it is kept in one constant to compare exactly.
     */
    private static final String FILL_ALL = "Please fill in all fields";
    /**
     * start() replaces this before each test, so no screen state carries over between tests.
     */
    private AppRun app;

    @Before
    public void start() {
        // Clicking generateQRBtn right after launch puts every test on the GenerateQR grid before
        // its first tile() call.
        app = AppRun.start();
        app.click(R.id.generateQRBtn);
    }

    /** Clicks a tile of the grid and returns the dialog it opens. */
    private Dialog tile(int position) {
        // The position indexes the RecyclerView's attached children, so it works only for tiles
        // that are laid out; the grid test shows that all eight are.
        RecyclerView grid = app.view(R.id.generateQRRCy);
        grid.getChildAt(position).performClick();
        // The main looper has to run so the click's dialog is shown before AppRun.dialog() looks
        // it up.
        AppRun.idle();
        return AppRun.dialog();
    }

    /**
     * setText replaces the field's previous contents, which lets a test retry the same dialog with
     * corrected input.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void generate(Dialog dialog) {
        dialog.findViewById(R.id.generateQRCodeBtn).performClick();
        // Idling lets the generate click's toast, dismissal or navigation happen before the caller
        // asserts on it.
        AppRun.idle();
    }

    private String shownQr() {
        // This only holds after a generate that reached ShowQR; content is the exact string that
        // was encoded.
        ShowQR qr = app.screen();
        return qr.content;
    }

    private static Bitmap bitmapOf(InputStream in) throws Exception {
        // try-with-resources closes the caller's stream even when decoding throws; decodeStream
        // gives null for data that is not an image.
        try (InputStream s = in) {
            return BitmapFactory.decodeStream(s);
        }
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels copies the ARGB pixels row by row with a stride equal to the width, so pixel
        // (x, y) sits at index y * width + x.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white before the reader locates the
        // symbol; if no QR code is found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void gridShowsEightNumberedTilesAndToolbarBackGoesHome() {
        ViewGroup bar = app.view(R.id.cAppBar);
        RecyclerView grid = app.view(R.id.generateQRRCy);
        // labels and icons are parallel arrays indexed by grid position; for example, position 4
        // must show "5.", "Wifi" and R.drawable.wifi.
        String[] labels = {"Text", "Website", "Event", "Email", "Wifi", "Phone Number", "Contact", "Location"};
        int[] icons = {R.drawable.note, R.drawable.website, R.drawable.calendar, R.drawable.email, R.drawable.wifi,
                R.drawable.phone, R.drawable.contacts, R.drawable.location};
        assertEquals(8, grid.getChildCount());
        for (int i = 0; i < 8; i++) {
            ViewGroup item = (ViewGroup) grid.getChildAt(i);
            TextView number = item.findViewById(R.id.positionTV);
            assertEquals((i + 1) + ".", number.getText().toString());
            assertEquals(android.view.View.VISIBLE, number.getVisibility());
            assertEquals(labels[i], ((TextView) item.findViewById(R.id.generateItemTV)).getText().toString());
            // Robolectric's drawable shadow records the resource a drawable was loaded from, which
            // identifies the icon without comparing pixels.
            assertEquals(icons[i], shadowOf(((ImageView) item.findViewById(R.id.gRItemIV)).getDrawable()).getCreatedFromResId());
        }
        assertEquals("Generate QR", ((android.widget.Toolbar) bar).getTitle().toString());
        // The toolbar's navigation button has no id to click, so every ImageButton child of the
        // bar is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        AppRun.idle();
        assertTrue(app.screen() instanceof HomeF);
    }

    @Test
    public void textQrNeedsTextThenShowsIt() {
        Dialog dialog = tile(0);
        assertEquals("Text", shadowOf(dialog).getTitle().toString());
        // A field holding only spaces counts as empty, so the input is trimmed before the check.
        type(dialog, R.id.qrTextET, "   ");
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        // After a failed check the dialog stays open with the typed text, so the same dialog is
        // filled again.
        assertTrue(dialog.isShowing());
        type(dialog, R.id.qrTextET, "Hello QR");
        generate(dialog);
        assertFalse(dialog.isShowing());
        assertEquals("Hello QR", shownQr());
    }

    @Test
    public void websiteQrAddsHttpsAndRefusesBlankOrInvalidLinks() {
        Dialog dialog = tile(1);
        // An empty field gets the generic toast before any link validation runs.
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        // Text that is present but not a link gets its own message instead of FILL_ALL.
        type(dialog, R.id.websiteUriET, "not a link");
        generate(dialog);
        assertEquals("Please enter a valid link", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        type(dialog, R.id.websiteUriET, "example.com/a");
        generate(dialog);
        assertEquals("https://example.com/a", shownQr());
    }

    @Test
    public void emailQrNeedsAValidAddress() {
        Dialog dialog = tile(3);
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.emailTextET, "asha@");
        // A malformed address also produces FILL_ALL rather than a message of its own.
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen() instanceof GenerateQR);
        // A new dialog is opened from the tile for the valid attempt; the screen is still
        // GenerateQR.
        dialog = tile(3);
        type(dialog, R.id.emailTextET, "asha@example.com");
        generate(dialog);
        assertEquals("asha@example.com", shownQr());
    }

    @Test
    public void wifiQrNeedsBothFieldsAndEightCharacterPassword() {
        Dialog dialog = tile(4);
        // Filling only the SSID is still missing a field, so FILL_ALL is shown.
        type(dialog, R.id.wifiSSIDET, "Home");
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        // "short" has five characters; the length rule shows up as an error on the password field,
        // not as a toast.
        type(dialog, R.id.wifiPassET, "short");
        generate(dialog);
        assertEquals("The password must have at least 8 characters",
                ((EditText) dialog.findViewById(R.id.wifiPassET)).getError().toString());
        assertTrue(dialog.isShowing());
        type(dialog, R.id.wifiPassET, "secret123");
        generate(dialog);
        // The content follows the WIFI:T:WPA;S:<ssid>;P:<password>;; layout, with WPA as the fixed
        // type.
        assertEquals("WIFI:T:WPA;S:Home;P:secret123;;", shownQr());
    }

    @Test
    public void phoneQrChecksTheNumberForThePickedCountry() {
        Dialog dialog = tile(5);
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForNameCode("IN");
        type(dialog, R.id.phoneNumberET, "12345");
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen() instanceof GenerateQR);
        dialog = tile(5);
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForNameCode("IN");
        // The space is removed and the picked country's calling code is put in front: "98765
        // 43210" with IN becomes "+919876543210".
        type(dialog, R.id.phoneNumberET, "98765 43210");
        generate(dialog);
        assertEquals("+919876543210", shownQr());
    }

    @Test
    public void locationQrNeedsNameAndCoordinates() {
        Dialog dialog = tile(7);
        // The name's outer spaces are trimmed later; with no longitude the check still fails.
        type(dialog, R.id.locationNameET, " Cafe ");
        type(dialog, R.id.latitudeET, "12.5");
        generate(dialog);
        assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        type(dialog, R.id.longitudeET, "77.1");
        generate(dialog);
        // The content is "<name>\nCoordinates:<lat>,<lon>"; the trimmed " Cafe " with 12.5 and
        // 77.1 gives "Cafe\nCoordinates:12.5,77.1".
        assertEquals("Cafe\nCoordinates:12.5,77.1", shownQr());
    }

    @Test
    public void showQrDrawsTheTextAsAQrCodeThatDecodesBack() throws Exception {
        // The text mixes accented Latin, CJK and a symbol, so it only decodes back if the encoder
        // keeps characters outside single-byte charsets.
        String text = "Grüße 你好 ✓";
        Dialog dialog = tile(0);
        type(dialog, R.id.qrTextET, text);
        generate(dialog);
        ShowQR qr = app.screen();
        Bitmap shown = ((BitmapDrawable) ((ImageView) app.view(R.id.generatedQRImageView)).getDrawable()).getBitmap();
        // The image view has to show ShowQR's own qrBitmap, not some other rendering of it.
        assertEquals(qr.qrBitmap, shown);
        assertEquals(512, shown.getWidth());
        assertEquals(512, shown.getHeight());
        // A white top-left pixel means the code has a light margin; the symbol does not start at
        // the bitmap's edge.
        assertEquals(Color.WHITE, shown.getPixel(0, 0));
        assertEquals(text, decode(shown));
        assertEquals("Generated QR code", ((android.widget.Toolbar) app.view(R.id.cAppBar)).getTitle().toString());
    }

    @Test
    public void saveWritesTheQrAsJpegUnderDcimOrShowsTheError() throws Exception {
        Dialog dialog = tile(0);
        type(dialog, R.id.qrTextET, "Saved QR");
        generate(dialog);
        // This is the folder the save button writes to, under the public DCIM directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Social Tool/QR Codes");
        app.click(R.id.downloadQRCodeBtn);
        assertEquals("Image saved to DCIM/Social Tool/QR Codes", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The file name is four digits, two, two, then four, joined by underscores, with a .jpg
        // suffix.
        assertTrue(saved[0].getName().matches("\\d{4}_\\d{2}_\\d{2}_\\d{4}\\.jpg"));
        // The saved JPEG is decoded again to show that compression kept the code readable.
        assertEquals("Saved QR", decode(BitmapFactory.decodeFile(saved[0].getPath())));

        saved[0].delete();
        folder.delete();
        // A plain file now sits where the folder should be, so the next save cannot create its
        // directory; the toast then carries the resulting "Not a directory" error.
        assertTrue(folder.createNewFile());
        app.click(R.id.downloadQRCodeBtn);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not a directory"));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProviderAndToWhatsApp() throws Exception {
        Dialog dialog = tile(0);
        type(dialog, R.id.qrTextET, "Shared QR");
        generate(dialog);
        app.click(R.id.shareQRCodeBtn);
        // getNextStartedActivity removes the intent it returns, so the later call gets the
        // WhatsApp intent and not this one.
        Intent send = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The read-grant flag lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI names the file_provider authority, the images path and a fixed file name,
        // whatever the QR content is.
        assertEquals("content://kitet.social.tool.file_provider/images/shared_image.jpg", uri.toString());
        // Resolving the URI through the app's own content resolver shows the provider serves the
        // written image and that it still decodes.
        assertEquals("Shared QR", decode(bitmapOf(app.activity.getContentResolver().openInputStream(uri))));

        app.click(R.id.whatsappQRCodeBtn);
        Intent whatsApp = shadowOf(app.activity).getNextStartedActivity();
        // The WhatsApp share is the same ACTION_SEND with the same stream URI, limited to package
        // com.whatsapp.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals(uri, whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
