// Stand-in for zxing-android-embedded's CaptureActivity. The camera is a device: what it sees is the
// bitmap in cameraFrame (set by whoever plays the user). The frame is really decoded with zxing; a code
// gives RESULT_OK with SCAN_RESULT / SCAN_RESULT_FORMAT, no code (the user backs out) a plain cancel, and a
// denied CAMERA permission a cancel carrying MISSING_CAMERA_PERMISSION, as the library answers.
package com.journeyapps.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class CaptureActivity extends Activity {
    public static Bitmap cameraFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_CANCELED, new Intent("com.google.zxing.client.android.SCAN").putExtra("MISSING_CAMERA_PERMISSION", true));
        } else {
            Result result = decode(cameraFrame);
            if (result == null) {
                setResult(RESULT_CANCELED);
            } else {
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra("SCAN_RESULT", result.getText());
                intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
                if (result.getRawBytes() != null && result.getRawBytes().length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", result.getRawBytes());
                }
                // Orientation, error-correction level and byte-segment extras, which the library
                // adds when available, are not set here.
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    static Result decode(Bitmap frame) {
        if (frame == null) return null;
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // The intent's requested formats and other decode extras are ignored and every format
            // is tried harder, whereas the library honours the requested formats.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (Exception e) {
            return null;
        }
    }
}
