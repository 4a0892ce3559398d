/*
 * Links a node to a neighbour on each side, each readable and settable.
 */
package unnamed;

public interface DoubleLinkedNode {
    DoubleLinkedNode getNext();
    DoubleLinkedNode getPrevious();
    void setNext(DoubleLinkedNode doubleLinkedNode);
    void setPrevious(DoubleLinkedNode doubleLinkedNode);
}
