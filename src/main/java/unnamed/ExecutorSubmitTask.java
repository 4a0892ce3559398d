/*
 * Wraps a submission as an AsyncCallable, so the callable is handed to the executor only when call
 * runs, and each call submits it again and returns that submission's future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

public final class ExecutorSubmitTask implements AsyncCallable {
    public final ListeningExecutorService executor;
    public final Callable callable;

    public ExecutorSubmitTask(ListeningExecutorService listeningExecutorService, Callable callable) {
        this.executor = listeningExecutorService;
        this.callable = callable;
    }

    @Override
    public final ListenableFuture call() {
        return this.executor.submit(this.callable);
    }
}
