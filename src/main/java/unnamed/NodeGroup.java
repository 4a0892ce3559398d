/*
 * Pairs a kind code with its child nodes: either one node under a kind the caller picks, or a left
 * and right pair always tagged 62.
 */
package unnamed;

public final class NodeGroup {
    public final int kind;
    public final Node[] items;

    public NodeGroup(int kind, Node node) {
        this.kind = kind;
        this.items = new Node[]{node};
    }

    public NodeGroup(Node leftChild, Node rightChild) {
        this.kind = 62;
        this.items = new Node[]{leftChild, rightChild};
    }
}
