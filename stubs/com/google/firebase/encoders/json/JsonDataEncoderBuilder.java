// Stand-in for Firebase encoders' JsonDataEncoderBuilder state (compile-only).
package com.google.firebase.encoders.json;

public class JsonDataEncoderBuilder {
    public Object objectEncoders;
    public Object valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
