/*
 * Starts a one-node list: the given node becomes both head and current, its links are cleared, and
 * count is 1.
 */
package unnamed;

public final class NodeCursor {
    public LinkedNode current;
    public LinkedNode head;
    public int count;

    public NodeCursor(LinkedNode node) {
        this.current = node;
        this.head = node;
        node.previous = null;
        node.next = null;
        this.count = 1;
    }
}
