/*
 * Adds to HashEntry a getter for an associated LinkedNode segment.
 */
package unnamed;

public interface ReferenceNodeSource extends HashEntry {
    LinkedNode getSegment();
}
