/*
 * A ResultWithMessage built with the fixed arguments false, 1, null and null, whose message comes
 * from calling the wrapped zze callable again on each getMessage call.
 */
package unnamed;

import com.google.android.gms.common.zze;

import java.util.concurrent.Callable;

public final class CallableStringTask extends ResultWithMessage {
    public final Callable callable;

    public CallableStringTask(final zze callable) {
        super(false, 1, null, null);
        this.callable = callable;
    }

    @Override
    public final String getMessage() {
        try {
            // A result that is not a String fails this cast with ClassCastException, and any
            // exception the callable throws is rethrown wrapped in a RuntimeException.
            return (String) this.callable.call();
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }
}
