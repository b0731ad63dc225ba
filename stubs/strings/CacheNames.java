// Stand-in for a string concatenation helper.
package strings;

public class CacheNames {
    public static String build(String a, String b, String c) {
        return a + b + c;
    }
}
