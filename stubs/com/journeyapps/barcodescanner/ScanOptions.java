// Stand-in for zxing-android-embedded's ScanOptions: addExtra(key, value) adds an option,
// createScanIntent(context) builds the intent that starts the capture activity.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class ScanOptions {
    public final Map<String, Object> moreExtras = new HashMap<>();

    public ScanOptions addExtra(String key, Object value) {
        moreExtras.put(key, value);
        return this;
    }

    public Intent createScanIntent(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        for (Map.Entry<String, Object> entry : moreExtras.entrySet()) {
            Object value = entry.getValue();
            // Longs, doubles, floats and bundles are stored as strings here, whereas the library
            // keeps their types.
            if (value instanceof Integer) intent.putExtra(entry.getKey(), (Integer) value);
            else if (value instanceof Boolean) intent.putExtra(entry.getKey(), (Boolean) value);
            else intent.putExtra(entry.getKey(), String.valueOf(value));
        }
        return intent;
    }
}
