// Stand-in for Firebase encoders' JsonDataEncoderBuilder state (compile-only).
package json;

public class JsonEncoderConfig {
    public Object objectEncoders;
    public Object valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
