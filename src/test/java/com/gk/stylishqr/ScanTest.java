/*
 * These tests drive the home screen's scan card against the scanner library's CaptureActivity.
 * CaptureActivity.cameraFrame holds the image the scanner reads. scan() catches the
 * startActivityForResult request and builds CaptureActivity from that intent. It then passes the
 * scanner's result code and data back to the main activity. The first test checks the request
 * extras and the result dialog with its linked URL; the second covers a cancelled scan and a
 * denied camera permission.
 */
package com.gk.stylishqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import kitet.social.tool.R;

/** Scan QR from the home screen: the scan card starts the scanner, whose answer reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * start() recreates this for every test.
     */
    private AppRun app;

    @Before
    public void start() {
        // cameraFrame is static and outlives a test, so it is cleared before launch; a test that
        // sets no frame then gets a cancelled scan.
        CaptureActivity.cameraFrame = null;
        app = AppRun.start();
        // Activity starts recorded during launch are discarded, so the lookups in scan() see only
        // what the test triggers.
        shadowOf(app.activity).clearNextStartedActivities();
    }

    /** Taps the scan card, lets the scanner (the camera device's stand-in) answer, and delivers its result. */
    private Intent scan() {
        app.click(R.id.scanQRBtn);
        // The request the scan card makes is the next activity started for a result.
        ShadowActivity.IntentForResult request = shadowOf(app.activity).getNextStartedActivityForResult();
        // The result is read right after create(), so the scanner decides it during creation from
        // cameraFrame and the camera permission.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, request.intent).create().get();
        // The scanner's result is delivered to the main activity under the original request
        // intent, so it reaches the home screen's result handling.
        shadowOf(app.activity).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppRun.idle();
        // The request is returned so tests can check the extras it carried.
        return request.intent;
    }

    private static Dialog resultDialog() {
        // The result dialog is recognised by its scannedContentTV view, since other dialogs may
        // also have been shown; null means no scan result was displayed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.scannedContentTV) != null) return dialog;
        }
        return null;
    }

    @Test
    public void scannedCodeShowsItsTextWithClickableLink() throws Exception {
        // Without the camera permission the scanner cancels instead of reading the frame.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String code = "Menu of the day: https://www.example.com/menu";
        // The code is encoded with an empty hints map, so it becomes the exact image the scanner
        // will decode.
        CaptureActivity.cameraFrame = qr.QrBitmapEncoder.encode(code, Map.of());

        Intent request = scan();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("Scan a QR code or barcode", request.getStringExtra("PROMPT_MESSAGE"));
        // Each extra is read with a default opposite to the expected value, so a missing extra
        // fails instead of passing by default.
        assertEquals(0, request.getIntExtra("SCAN_CAMERA_ID", -1));
        assertFalse(request.getBooleanExtra("BEEP_ENABLED", true));
        assertFalse(request.getBooleanExtra("TORCH_ENABLED", true));
        assertFalse(request.getBooleanExtra("BARCODE_IMAGE_ENABLED", true));
        assertTrue(request.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false));

        Dialog result = resultDialog();
        TextView content = result.findViewById(R.id.scannedContentTV);
        assertEquals(code, content.getText().toString());
        // Spans are collected over the whole text; exactly one is expected, so the prose before
        // the URL is not linked.
        URLSpan[] links = ((Spanned) content.getText()).getSpans(0, code.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://www.example.com/menu", links[0].getURL());
    }

    @Test
    public void cancelledScanAndMissingCameraPermissionShowToasts() {
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // No frame is set, so the scanner returns without a code and the home screen shows
        // "Cancelled".
        scan();
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());

        // Denying the permission afterwards makes the scanner return a different cancel message.
        shadowOf(app.activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        scan();
        assertEquals("Cancelled: camera permission is missing", ShadowToast.getTextOfLatestToast());
        // Neither attempt opened the result dialog.
        assertNull(resultDialog());
    }
}
