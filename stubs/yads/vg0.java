// Stand-in for Yandex Mobile Ads internal image loader (compile-only).
package yads;

import com.yandex.div.core.images.DivImageDownloadCallback;

import kotlin.jvm.internal.Ref;

public class vg0 {
    public static void a(Ref.ObjectRef<?> ref, vg0 loader, String url, DivImageDownloadCallback callback) {}
}
