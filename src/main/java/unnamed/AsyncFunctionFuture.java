/*
 * Chains an asynchronous step onto a future. transform applies the AsyncFunction passed as obj to
 * the input value obj2 and returns the resulting future. applyResult then hands that future to
 * setFuture.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncFunctionFuture extends TransformingFuture {
    @Override // unnamed.TransformingFuture
    public final Object transform(Object obj, Object obj2) {
        try {
            AsyncFunction asyncFunction = (AsyncFunction) obj;
            ListenableFuture<?> apply = asyncFunction.apply(obj2);
            // A null result fails at once with a NullPointerException that names the function,
            // instead of becoming the delegate future.
            Preconditions.checkNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction);
            return apply;
        } catch (Throwable thrown) {
            // Anything apply throws, checked exceptions included, propagates unwrapped. The throw
            // inside rethrow means this outer throw is never reached.
            throw rethrow(thrown);
        }
    }

    @Override // unnamed.TransformingFuture
    public final void applyResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

    public AsyncFunctionFuture(ListenableFuture future, Object obj) {
        super(future, obj);
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
