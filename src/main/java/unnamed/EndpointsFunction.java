/*
 * Maps a network edge to its endpoints as a Guava Function. Index 0 returns the whole
 * EndpointPair, 1 returns its source and any other index returns its target.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;

import j$.util.function.Function$_CC;

public final class EndpointsFunction implements Function {
    public final int index;
    public final Network network;

    public EndpointsFunction(Network network, int i) {
        this.index = i;
        this.network = network;
    }

    @Override
    public final java.util.function.Function andThen(java.util.function.Function function) {
        int i = this.index;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        Object target;
        switch (this.index) {
        case 0:
            // Guava's incidentNodes throws IllegalArgumentException for an edge that is not in the
            // network.
            target = this.network.incidentNodes(obj);
            break;
        case 1:
            // source() and target() exist only for ordered pairs. On an undirected network,
            // Guava's EndpointPair throws UnsupportedOperationException here.
            target = this.network.incidentNodes(obj).source();
            break;
        default:
            target = this.network.incidentNodes(obj).target();
            break;
        }
        return target;
    }

    public final java.util.function.Function compose(java.util.function.Function function) {
        int i = this.index;
        return Function$_CC.$default$compose(this, function);
    }
}
