// Stand-in for a library character table (compile-only).
package chars;

public class CharData {
    public static final char[] VALUES = new char[0];
}
