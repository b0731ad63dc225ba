// Stand-in for Firebase encoders' DataEncoder holding its JSON config (compile-only).
package encoding;

public class DataEncoder {
    public Object config;
}
