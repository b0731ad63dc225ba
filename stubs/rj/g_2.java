// Stand-in for jsoup's obfuscated Evaluator.Attribute: matches elements that carry the attribute key.
package rj;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public class g_2 extends Evaluator {
    public final String key;

    public g_2(String key, int kind, boolean flag) {
        this.key = key.trim();
    }

    @Override
    public boolean matches(Element root, Element element) {
        return element.hasAttr(key);
    }

    @Override
    public String toString() {
        return "[" + key + "]";
    }
}
