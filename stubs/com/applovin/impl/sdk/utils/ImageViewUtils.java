// Stand-in for AppLovin SDK ImageViewUtils (compile-only).
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {}

    public static void d(com.applovin.impl.sdk.j sdk, String url, ImageView view, Uri uri) {}
}
