// Stand-in for zxing-android-embedded's ScanOptions (obfuscated): a(value, key) adds an option,
// b(context) builds the intent that starts the capture activity.
package fd;

import android.content.Context;
import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

public class r_2 {
    public final Map<String, Object> moreExtras = new HashMap<>();

    public r_2 a(Object value, String key) {
        moreExtras.put(key, value);
        return this;
    }

    public Intent b(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        for (Map.Entry<String, Object> entry : moreExtras.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) intent.putExtra(entry.getKey(), (Integer) value);
            else if (value instanceof Boolean) intent.putExtra(entry.getKey(), (Boolean) value);
            else intent.putExtra(entry.getKey(), String.valueOf(value));
        }
        return intent;
    }
}
