// Stand-in for jsoup's obfuscated Node: a thin wrapper over a real jsoup node (f = attr, y = nextSibling).
package org.jsoup.nodes;

public class d_2 {
    public Node node;

    public d_2() {
    }

    public d_2(Node node) {
        this.node = node;
    }

    public static d_2 wrap(Node node) {
        if (node == null) return null;
        return node instanceof Element ? new a_2((Element) node) : new d_2(node);
    }

    public String f(String key) {
        return node.attr(key);
    }

    public d_2 y() {
        return wrap(node.nextSibling());
    }
}
