/*
 * Implements one Set class whose behaviour is chosen by an index. Index 0 exposes edges of a
 * ConversationSubscriptionHandler as EndpointPairs, and index 1 does the same for the network held
 * by a ChipDangerSelectedBorderColor. Index 2 iterates and counts an AttributeDataset's data
 * attributes, and index 3 views a BackingMapView's map entries. The source object is cast on every
 * call, so its runtime type must match the index. contains, iterator, size and remove each switch
 * on the same index and must stay consistent with one another for every case.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.primitives.Ints;

import java.util.AbstractSet;
import java.util.Iterator;

import org.jsoup.nodes.Attribute;

public final class AttributeEntrySet extends AbstractSet {
    /**
     * Selects the behaviour and must agree with the runtime type of source.
     */
    public final int index;
    public final Object source;

    public AttributeEntrySet(Object obj, int i) {
        this.index = i;
        this.source = obj;
    }

    @Override
    public boolean contains(Object obj) {
        // Cases 0 and 1 accept only an EndpointPair whose ordering suits the graph and whose first
        // node lists the second as a successor. Index 2 falls back to AbstractSet's scan of the
        // iterator.
        switch (this.index) {
        case 0: {
            boolean z = false;
            if (obj instanceof EndpointPair) {
                EndpointPair pair = (EndpointPair) obj;
                ConversationSubscriptionHandler handler = (ConversationSubscriptionHandler) this.source;
                // Checking nodes() first means successors() is only asked about a node the graph
                // contains.
                if (handler.isOrderingCompatible(pair) && handler.nodes().contains(pair.nodeU())
                        && handler.successors(pair.nodeU()).contains(pair.nodeV())) {
                    z = true;
                }
            }
            return z;
        }
        case 1: {
            boolean z = false;
            if (obj instanceof EndpointPair) {
                EndpointPair pair = (EndpointPair) obj;
                ChipDangerSelectedBorderColor selected = (ChipDangerSelectedBorderColor) this.source;
                if (selected.isOrderingCompatible(pair) && ((AbstractNetwork) selected.network).nodes().contains(pair.nodeU())) {
                    Object nodeU = pair.nodeU();
                    if (((AbstractNetwork) selected.network).successors(nodeU).contains(pair.nodeV())) {
                        z = true;
                    }
                }
            }
            return z;
        }
        // Index 3 uses the map view's own lookup instead of scanning every entry.
        case 3:
            return ((BackingMapView) this.source).containsItem(obj);
        default:
            return super.contains(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.index) {
            case 0: {
                ConversationSubscriptionHandler conversationSubscriptionHandler = (ConversationSubscriptionHandler) this.source;
                EndpointPairIterator graphSuccessorIterator;
                // The undirected iterator gets a visited-node set presized to the node count, so
                // it can hold that many nodes without rehashing.
                if (conversationSubscriptionHandler.isDirected()) {
                    graphSuccessorIterator = new DirectedEndpointPairIterator(conversationSubscriptionHandler);
                } else {
                    UndirectedEndpointPairIterator undirectedIterator = new UndirectedEndpointPairIterator(conversationSubscriptionHandler);
                    graphSuccessorIterator = undirectedIterator;
                    undirectedIterator.visitedNodes = Sets.newHashSetWithExpectedSize(conversationSubscriptionHandler.nodes().size());
                }
                return graphSuccessorIterator;
            }
            case 1:
                // Edges are transformed lazily, one per step, by a ChipDangerBorderColor built
                // with this set and 0.
                return Iterators.transform(((AbstractNetwork) ((ChipDangerSelectedBorderColor) this.source).network).edges().iterator(), new ChipDangerBorderColor(this, 0));
            case 2:
                return new DatasetIterator((AttributeDataset) this.source);
            default:
                return new BackingMapIterator(this, ((BackingMapView) this.source).map.entrySet().iterator());
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.index) {
            case 0:
                // Case 0 rejects removal outright. Other indexes use AbstractSet.remove, which
                // scans the iterator and removes through it on the first match.
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        switch (this.index) {
            case 0:
                // edgeCount is a long, and saturatedCast clamps it to the int range, so
                // 3,000,000,000 edges report 2,147,483,647.
                return Ints.saturatedCast(((ConversationSubscriptionHandler) this.source).edgeCount());
            case 1:
                return ((AbstractNetwork) ((ChipDangerSelectedBorderColor) this.source).network).edges().size();
            case 2: {
                // counts only the data-* attributes
                int i = 0;
                // Every attribute is visited, so the cost grows with the total attribute count. An
                // empty attribute list gives 0.
                Iterator<Attribute> it = ((AttributeDataset) this.source).attributes.iterator();
                while (it.hasNext()) {
                    if (it.next().isDataAttribute()) {
                        i++;
                    }
                }
                return i;
            }
            default:
                return ((BackingMapView) this.source).map.size();
        }
    }
}
