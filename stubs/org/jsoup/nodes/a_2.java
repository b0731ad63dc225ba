// Stand-in for jsoup's obfuscated Element: a thin wrapper over a real jsoup Element (X = selectFirst,
// Y = text, w = name check, e.e = tag flags with 4 = block, N = append normalised text).
package org.jsoup.nodes;

import org.jsoup.internal.StringUtil;
import org.jsoup.parser.Tag;

public class a_2 extends d_2 {
    public final Element element;
    public final TagFlags e;

    public a_2(Element element) {
        super(element);
        this.element = element;
        Tag tag = element.tag();
        e = new TagFlags((tag.isKnownTag() ? 1 : 0) | (tag.isEmpty() ? 2 : 0) | (tag.isBlock() ? 4 : 0));
    }

    public a_2 X(String cssQuery) {
        Element found = element.selectFirst(cssQuery);
        return found == null ? null : new a_2(found);
    }

    public String Y() {
        return element.text();
    }

    public boolean w(String normalName) {
        return element.normalName().equals(normalName);
    }

    public static void N(StringBuilder builder, d_2 textNode) {
        if (textNode.node instanceof TextNode) {
            StringUtil.appendNormalisedWhitespace(builder, ((TextNode) textNode.node).getWholeText(),
                    builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ');
        }
    }

    public static final class TagFlags {
        public final int e;

        public TagFlags(int flags) {
            e = flags;
        }
    }
}
