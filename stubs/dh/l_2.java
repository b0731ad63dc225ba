// Stand-in for jsoup's obfuscated Jsoup/Validate statics: i = connect, G = notEmpty.
package dh;

import org.jsoup.helper.Validate;

import nj.f_2;

public final class l_2 {
    public static f_2 i(String url) {
        return new f_2(url);
    }

    public static void G(String value) {
        Validate.notEmpty(value);
    }
}
