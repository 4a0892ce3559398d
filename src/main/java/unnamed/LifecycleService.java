/*
 * A Guava service with no work of its own: start and stop report completion at once, so the
 * service moves straight to running and then to terminated.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractService;

public final class LifecycleService extends AbstractService {
    @Override // com.google.common.util.concurrent.AbstractService
    public final void doStart() {
        notifyStarted();
    }

    @Override // com.google.common.util.concurrent.AbstractService
    public final void doStop() {
        notifyStopped();
    }
}
