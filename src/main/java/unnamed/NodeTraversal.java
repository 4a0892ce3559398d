/*
 * Declares a static traverse method taking a jsoup NodeVisitor, a Node and an int.
 */
package unnamed;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public abstract class NodeTraversal {
    // Does nothing by default.
    public static void traverse(NodeVisitor nodeVisitor, Node node, int i) {
    }
}
