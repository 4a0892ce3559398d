/*
 * Executor decorator that wraps each submitted Runnable or Callable with Guava's
 * Callables.threadRenaming, so the worker thread takes the name from the supplier while the task
 * runs and gets its old name back afterwards.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class ThreadRenamingExecutor extends TaskWrappingExecutor {
    public final Supplier nameSupplier;

    public ThreadRenamingExecutor(ExecutorService service, Supplier nameSupplier) {
        super(service);
        this.nameSupplier = nameSupplier;
    }

    @Override
    public final Runnable wrapRunnable(Runnable command) {
        return Callables.threadRenaming(command, this.nameSupplier);
    }

    @Override
    public final Callable wrapCallable(Callable callable) {
        return Callables.threadRenaming(callable, this.nameSupplier);
    }
}
