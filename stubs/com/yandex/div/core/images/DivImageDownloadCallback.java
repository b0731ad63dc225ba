// Stand-in for Yandex DivKit DivImageDownloadCallback (compile-only).
package com.yandex.div.core.images;

public class DivImageDownloadCallback {
}
