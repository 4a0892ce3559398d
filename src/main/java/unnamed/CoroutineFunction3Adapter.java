/*
 * Wraps one of four kotlinx.coroutines three-argument callbacks as a Function3; the mode given at
 * construction selects which one. The receiver is cast to the type that mode expects. Modes 0 and
 * 2 take a SelectInstance first and use a BufferedChannel or MutexImpl receiver. Mode 1 and every
 * other value take a Throwable, a value and a CoroutineContext, with a Function1 or
 * SemaphoreAndMutexImpl receiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class CoroutineFunction3Adapter implements Function3 {
    public final int mode;
    public final Object receiver;

    /**
     * The receiver and arguments are cast without checks, so a mode paired with the wrong receiver
     * throws ClassCastException on its first invoke.
     */
    public CoroutineFunction3Adapter(Object obj, int i) {
        this.mode = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                SelectInstance selectInstance = (SelectInstance) obj;
                Object obj4 = obj3;
                return BufferedChannel.b((BufferedChannel) this.receiver, selectInstance, obj2, obj4);
            case 1:
                return CancellableContinuationImpl.a((Function1) this.receiver, (Throwable) obj, obj2, (CoroutineContext) obj3);
            case 2:
                return MutexImpl.c((MutexImpl) this.receiver, (SelectInstance) obj, obj2, obj3);
            // Any mode other than 0, 1 or 2 ends up here and requires obj2 to be Unit.
            default:
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.receiver, (Throwable) obj, (Unit) obj2, (CoroutineContext) obj3);
        }
    }
}
