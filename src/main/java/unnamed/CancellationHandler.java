/*
 * Job completion handler whose type code picks how it reacts when the job finishes: cancel a
 * future, dispose a handle, pass the cause to a callback, or resume a continuation with Unit.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class CancellationHandler extends JobNode {
    public final Object target;
    public final int type;

    public CancellationHandler(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final boolean getOnCancelling() {
        // Every type code returns false, so the handler does not ask to run at the cancelling
        // stage.
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable th) {
        switch (this.type) {
            case 0:
                // Type 0 acts only when the job ended with a cause; a null cause leaves the future
                // alone.
                if (th != null) {
                    Future future = (Future) target;
                    if (!future.isDone()) {
                        // cancel(false) does not interrupt a task already running, and a future
                        // that is already done is skipped.
                        future.cancel(false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((DisposableHandle) target).dispose();
                return;
            case 2:
                ((Function1) target).invoke(th);
                return;
            default:
                ((Continuation) target).resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
