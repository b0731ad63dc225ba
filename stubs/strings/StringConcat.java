// Stand-in for a Kotlin string-concatenation helper: joins its parts in order.
package strings;

public final class StringConcat {
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder.toString();
    }
}
