/*
 * Flow whose collection just runs the stored block with the collector and the continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionFlow extends AbstractFlow {
    public final Function2 block;

    public FunctionFlow(Function2 function2) {
        this.block = function2;
    }

    @Override
    public final Object collectSafely(FlowCollector flowCollector, Continuation continuation) {
        Object invoke = this.block.invoke(flowCollector, continuation);
        // If the block suspended, the suspension marker is returned so the caller suspends too;
        // any other return value is replaced by Unit.
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }
}
