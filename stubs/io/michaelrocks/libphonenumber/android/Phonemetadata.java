// Stand-in for libphonenumber-android's Phonemetadata: its PhoneNumberDesc (compile-only).
package io.michaelrocks.libphonenumber.android;

public class Phonemetadata {
    public static class PhoneNumberDesc {
        private String nationalNumberPattern_ = "";

        public String getNationalNumberPattern() {
            return nationalNumberPattern_;
        }
    }
}
