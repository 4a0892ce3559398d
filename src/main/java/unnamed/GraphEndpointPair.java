/*
 * An EndpointPair whose behaviour depends on one constructor field: 0 gives an ordered pair with
 * source nodeU and target nodeV, and any other value gives an unordered pair whose nodes may match
 * in either order. equals, hashCode and toString all branch on the same field, so pairs that
 * compare equal also hash alike. source and target throw for the unordered form, and iteration is
 * the same for both.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.graph.EndpointPair;

import java.util.Iterator;

public final class GraphEndpointPair extends EndpointPair {
    // 0 = ordered (directed) pair, anything else = unordered pair
    public final int variant;

    @Override
    public final boolean isOrdered() {
        switch(variant) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final Object source() {
        switch(variant) {
            case 0:
                return super.nodeU();
            default:
                // Unordered pairs have no direction, so asking for an endpoint fails rather than
                // returning an arbitrary node.
                throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
        }
    }

    @Override
    public final Object target() {
        switch(variant) {
            case 0:
                return super.nodeV();
            default:
                throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        switch(variant) {
            // Ordered pairs equal only other ordered pairs with the same source and the same
            // target, so <a -> b> differs from <b -> a> and from [a, b].
            case 0: {
                boolean result = true;
                if (obj != this) {
                    matched: {
                        if (obj instanceof EndpointPair) {
                            EndpointPair other = (EndpointPair)obj;
                            // isOrdered is tested first so that source() and target() are never
                            // called on an unordered pair, where they would throw.
                            if (true == other.isOrdered() && this.nodeU().equals(other.source()) && this.nodeV().equals(other.target())) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return result;
            }
            default: {
                boolean isEqual = true;
                if (obj != this) {
                    if (!(obj instanceof EndpointPair)) {
                        return false;
                    }

                    EndpointPair endpointPair = (EndpointPair)obj;
                    // An ordered pair never equals an unordered one, which mirrors the ordered
                    // branch above.
                    if (endpointPair.isOrdered()) {
                        return false;
                    }

                    // For [a, b] against [b, a], nodeU a fails to match b, so the cross check
                    // compares a with a and b with b and returns true.
                    if (this.nodeU().equals(endpointPair.nodeU())) {
                        if (!this.nodeV().equals(endpointPair.nodeV())) {
                            return false;
                        }
                    } else {
                        if (!this.nodeU().equals(endpointPair.nodeV()) || !this.nodeV().equals(endpointPair.nodeU())) {
                            return false;
                        }
                    }
                }

                return isEqual;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch(variant) {
            case 0:
                // Order-sensitive hash, so <a -> b> and <b -> a> usually hash differently.
                return Objects.hashCode(this.nodeU(), this.nodeV());
            default:
                // Addition does not depend on order, so [a, b] and [b, a] hash alike, as their
                // equality requires.
                int nodeUHash = this.nodeU().hashCode();
                return this.nodeV().hashCode() + nodeUHash;
        }
    }

    @Override
    public final Iterator iterator() {
        switch(variant) {
            case 0:
                // Both branches make the same call, so iteration does not depend on variant.
                return this.iterator_2();
            default:
                return this.iterator_2();
        }
    }

    @Override
    public final String toString() {
        switch(variant) {
            case 0: {
                String nodeUText = String.valueOf(super.nodeU());
                String nodeVText = String.valueOf(super.nodeV());
                // The extra 6 covers "<", " -> " and ">" (1 + 4 + 1); for nodes "a" and "b" the
                // capacity is 8, exactly the length of "<a -> b>".
                int capacity = nodeUText.length() + 6;
                return HelperUtils.newStringBuilder(nodeVText.length() + capacity, "<", nodeUText, " -> ", nodeVText).append(">").toString();
            }
            default: {
                String nodeUText = String.valueOf(super.nodeU());
                String nodeVText = String.valueOf(super.nodeV());
                // The extra 4 covers "[", ", " and "]" (1 + 2 + 1); for nodes "a" and "b" the
                // capacity is 6, exactly the length of "[a, b]".
                int capacity = nodeUText.length() + 4;
                return HelperUtils.newStringBuilder(nodeVText.length() + capacity, "[", nodeUText, ", ", nodeVText).append("]").toString();
            }
        }
    }

    public GraphEndpointPair(Object obj, Object obj2,
                      EndpointPairConstructorMarker marker, int id) {
        super(obj, obj2, marker);
        this.variant = id;
    }
}
