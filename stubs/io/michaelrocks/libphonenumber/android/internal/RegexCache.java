// Stand-in for libphonenumber-android's RegexCache: the real libphonenumber one does the work.
package io.michaelrocks.libphonenumber.android.internal;

public class RegexCache extends com.google.i18n.phonenumbers.internal.RegexCache {
    public RegexCache(int size) {
        super(size);
    }
}
