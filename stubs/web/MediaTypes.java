// Stand-in for jsoup's obfuscated Jsoup/Validate statics as WallpaperLoader names them: connect, validateNotEmpty.
package web;

import org.jsoup.helper.Validate;

import http.WebConnection;

public final class MediaTypes {
    public static WebConnection connect(String url) {
        return new WebConnection(url);
    }

    public static void validateNotEmpty(String value) {
        Validate.notEmpty(value);
    }
}
