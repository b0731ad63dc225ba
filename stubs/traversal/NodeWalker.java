// Stand-in for jsoup's NodeVisitor (head/tail callbacks of a node traversal).
package traversal;

import org.jsoup.nodes.d_2;

public interface NodeWalker {
    void onEnter(int depth, d_2 node);

    void onExit(int depth, d_2 node);
}
