/*
 * Task listener that, on completion, wraps itself and the finished task in a runnable and hands it
 * to the stored executor; kind 0 uses BackgroundTask and other kinds use a_2. It also serves as
 * the success, failure and cancellation listener, passing each outcome straight to its
 * TaskCompletionSink, and its cancel always throws.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.a_2;

import java.util.concurrent.Executor;

public final class TaskDispatcher
implements StoppableTaskListener,
OnSuccessListener,
OnFailureListener,
OnCanceledListener {
    public final int kind;
    public final Executor executor;
    public final Continuation continuation;
    public final TaskCompletionSink sink;

    @Override
    public final void onTaskComplete(Task task) {
        // The runnable runs on the executor, not on the thread that reported completion.
        switch (this.kind) {
            default: {
                a_2 runner = new a_2(this, task, 0);
                this.executor.execute(runner);
                return;
            }
            case 0: 
        }
        BackgroundTask backgroundTask = new BackgroundTask(this, task, 11);
        this.executor.execute(backgroundTask);
    }

    public TaskDispatcher(Executor executor, Continuation continuation, TaskCompletionSink taskCompletionSink, int n) {
        this.kind = n;
        this.executor = executor;
        this.continuation = continuation;
        this.sink = taskCompletionSink;
    }

    @Override
    public void onCanceled() {
        // Each outcome callback passes the cancellation, exception or result to the sink
        // unchanged.
        this.sink.setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        this.sink.setException(exception);
    }

    @Override
    public void onSuccess(Object object) {
        this.sink.setResult(object);
    }

    @Override
    public final void cancel() {
        // Cancelling is unsupported for every kind, because both branches throw.
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: 
        }
        throw new UnsupportedOperationException();
    }
}
