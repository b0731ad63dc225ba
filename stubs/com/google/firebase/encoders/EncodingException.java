// Stand-in for firebase-encoders EncodingException (unchecked, as in the library).
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
