// Stand-in for uCrop's UCropActivity: with no one to drag the frame, it applies the default crop at once.
// It decodes InputUri, crops it centred to the selected AspectRatioOptions entry (0:0 keeps the whole
// image), scales it down to fit MaxSizeX/MaxSizeY, writes it to OutputUri (CompressionFormatName,
// CompressionQuality) and returns RESULT_OK with OutputUri, or 96 with the Error extra.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    static final String EXTRA = "com.yalantis.ucrop.";
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        try {
            Uri input = intent.getParcelableExtra(EXTRA + "InputUri");
            if (input == null || output == null) throw new IllegalArgumentException("Both input and output Uri must be specified");
            Bitmap source;
            try (InputStream in = "file".equals(input.getScheme()) ? new FileInputStream(input.getPath())
                    : getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IllegalStateException("Cannot decode " + input);
            Bitmap cropped = crop(source, intent);
            String format = intent.getStringExtra(EXTRA + "CompressionFormatName");
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        intent.getIntExtra(EXTRA + "CompressionQuality", 90), out);
            }
            // Only OutputUri is returned, whereas uCrop also returns the crop aspect ratio, the
            // image size and the offsets.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA + "Error", e));
        }
        finish();
    }

    static Bitmap crop(Bitmap source, Intent intent) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Only AspectRatioOptions is read; the AspectRatioX and AspectRatioY pair that uCrop's
        // withAspectRatio sets is ignored here.
        ArrayList<AspectRatio> ratios = intent.getParcelableArrayListExtra(EXTRA + "AspectRatioOptions");
        int selected = intent.getIntExtra(EXTRA + "AspectRatioSelectedByDefault", 0);
        float ratioX = 0;
        float ratioY = 0;
        if (ratios != null && selected >= 0 && selected < ratios.size()) {
            ratioX = ratios.get(selected).x;
            ratioY = ratios.get(selected).y;
        }
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) cropWidth = Math.max(1, Math.round(height * ratioX / ratioY));
            else cropHeight = Math.max(1, Math.round(width * ratioY / ratioX));
        }
        int maxX = intent.getIntExtra(EXTRA + "MaxSizeX", 0);
        int maxY = intent.getIntExtra(EXTRA + "MaxSizeY", 0);
        float scale = 1f;
        if (maxX > 0 && maxY > 0) scale = Math.min(1f, Math.min((float) maxX / cropWidth, (float) maxY / cropHeight));
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (scale >= 1f) return cropped;
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                Math.max(1, Math.round(cropHeight * scale)), true);
    }
}
