/*
 * Guava Function that pairs each input element with a fixed node taken from an EndpointHolder,
 * building an ordered or unordered EndpointPair according to kind.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

public final class EndpointPairMapper
implements Function {
    public final int kind;
    public final EndpointHolder source;

    /**
     * Both default-method overrides only call through to the java.util.function.Function defaults
     * that Guava's Function inherits.
     */
    @Override
    public final java.util.function.Function andThen(java.util.function.Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        // With node N and input X: kind 0 gives ordered X then N, kind 1 gives ordered N then X,
        // and any other kind gives unordered N and X.
        switch (this.kind) {
            case 0: {
                return EndpointPair.ordered(object, this.source.node);
            }
            case 1: {
                return EndpointPair.ordered(this.source.node, object);
            }
            default: 
        }
        return EndpointPair.unordered(this.source.node, object);
    }

    @Override
    public final java.util.function.Function compose(java.util.function.Function function) {
        return Function.super.compose(function);
    }

    public EndpointPairMapper(EndpointHolder endpointHolder, int n) {
        this.kind = n;
        this.source = endpointHolder;
    }
}
