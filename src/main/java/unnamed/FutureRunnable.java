/*
 * Runs a wrapped task and reports the outcome to a TaskFuture stored in a ReflectedField's value.
 * That value is read only when the outcome is known, so the future may be placed in the field
 * after construction but before the task finishes. Only Exception is caught; an Error passes
 * straight through and leaves the future untouched.
 */
package unnamed;

public final class FutureRunnable implements Runnable {
    public final ReflectedField future;
    public final Runnable task;
    public final int kind;

    public FutureRunnable(Runnable runnable, ReflectedField reflectedField, int i) {
        this.kind = i;
        this.task = runnable;
        this.future = reflectedField;
    }

    // Kind 0 records a failure and rethrows it, kind 1 only records it,
    // any other kind also completes the future when the task succeeds.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    ((TaskFuture) this.future.value).setException(e);
                    // Rethrowing lets whatever runs this wrapper also see the failure after the
                    // future has recorded it.
                    throw e;
                }
            case 1:
                try {
                    this.task.run();
                } catch (Exception e) {
                    ((TaskFuture) this.future.value).setException(e);
                }
                return;
            // On success the future completes with a null result.
            default:
                try {
                    this.task.run();
                    ((TaskFuture) this.future.value).set(null);
                } catch (Exception e) {
                    ((TaskFuture) this.future.value).setException(e);
                }
                return;
        }
    }
}
