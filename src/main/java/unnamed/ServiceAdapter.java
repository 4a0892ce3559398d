/*
 * Adapts either an AbstractExecutionThreadService (mode 0) or an AbstractIdleService (any other
 * mode) to the AbstractService lifecycle. Starting posts a task on the wrapped service's executor,
 * decorated so that its thread is renamed while the task runs. Stopping in mode 0 only triggers
 * shutdown, while idle services post a second task. toString defers to the wrapped service.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.AbstractService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Service;

public final class ServiceAdapter extends AbstractService {
    public final int mode;
    public final Service service;

    /**
     * The mode must match the service's concrete type, because every method casts to it; a
     * mismatch throws ClassCastException.
     */
    public ServiceAdapter(Service service, int i) {
        super();
        this.mode = i;
        this.service = service;
    }

    @Override
    public final void doStart() {
        switch (this.mode) {
            case 0:
                // The thread name comes from a ServiceThreadNameSupplier bound to this adapter,
                // whereas the idle branch uses the service's own supplier.
                MoreExecutors.renamingDecorator(((AbstractExecutionThreadService) this.service).executor(), new ServiceThreadNameSupplier(this)).execute(new ServiceTask(this, 0));
                return;
            default:
                AbstractIdleService abstractIdleService = (AbstractIdleService) this.service;
                MoreExecutors.renamingDecorator(abstractIdleService.executor(), abstractIdleService.threadNameSupplier).execute(new IdleServiceTask(this, 0));
                return;
        }
    }

    @Override
    public final void doStop() {
        switch (this.mode) {
            case 0:
                ((AbstractExecutionThreadService) this.service).triggerShutdown();
                return;
            default:
                AbstractIdleService abstractIdleService = (AbstractIdleService) this.service;
                // Stopping posts IdleServiceTask variant 1 on the same renamed executor; starting
                // uses variant 0.
                MoreExecutors.renamingDecorator(abstractIdleService.executor(), abstractIdleService.threadNameSupplier).execute(new IdleServiceTask(this, 1));
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return ((AbstractExecutionThreadService) this.service).toString();
            default:
                return ((AbstractIdleService) this.service).toString();
        }
    }
}
