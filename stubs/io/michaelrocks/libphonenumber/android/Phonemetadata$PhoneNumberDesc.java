// Stand-in for libphonenumber-android's Phonemetadata.PhoneNumberDesc as library-internal code names it
// (a top-level name with '$'): c is the national number pattern.
package io.michaelrocks.libphonenumber.android;

public class Phonemetadata$PhoneNumberDesc {
    public String c = "";
}
