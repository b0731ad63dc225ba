// Stand-in for jsoup TextNode (compile-only).
package markup;

public class TextSegment extends org.jsoup.nodes.d_2 {
    public static boolean lastCharIsSpace(StringBuilder builder) {
        return builder.length() != 0 && builder.charAt(builder.length() - 1) == ' ';
    }
}
