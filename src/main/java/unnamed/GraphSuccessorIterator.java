/*
 * Base for iterators that walk a graph node by node, keeping the current node and an iterator over
 * that node's successors.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

public abstract class GraphSuccessorIterator extends AbstractIterator {
    public Object current = null;
    /**
     * Starts out empty so that the first advance passes its precondition.
     */
    public Iterator successors = ImmutableSet.of().iterator();
    public final SuccessorGraph graph;
    public final Iterator nodeIterator;

    public GraphSuccessorIterator(SuccessorGraph graph) {
        this.graph = graph;
        this.nodeIterator = graph.nodes().iterator();
    }

    /**
     * Moves to the next node and loads its successors, returning false once every node has been
     * used. Call it only after the current successors are exhausted, otherwise checkState throws
     * IllegalStateException.
     */
    public final boolean advance() {
        Preconditions.checkState(!this.successors.hasNext());
        Iterator it = this.nodeIterator;
        if (!it.hasNext()) {
            return false;
        }
        Object next = it.next();
        this.current = next;
        this.successors = this.graph.successors(next).iterator();
        return true;
    }
}
