/*
 * Iterates over every edge of a graph as an ordered EndpointPair of the current node and one of
 * its successors.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

public final class OrderedPairIterator extends GraphSuccessorIterator {

    public OrderedPairIterator(DelegateGraph graph) {
        super(graph);
    }

    @Override
    public final Object computeNext() {
        // Advances past nodes that have no successors and ends the iteration once advance reports
        // that no node remains.
        while (!successors.hasNext()) {
            if (!advance()) {
                return endOfData();
            }
        }
        return EndpointPair.ordered(current, successors.next());
    }
}
