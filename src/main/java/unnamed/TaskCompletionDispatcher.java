/*
 * Listens for a Task's completion and dispatches to one stored listener on a given Executor, with
 * kind choosing the behaviour. Kinds 0 to 3 wrap a canceled, complete, failure or success
 * listener: onTaskComplete filters on the task's outcome, checks under lock that cancel has not
 * cleared the listener, then hands a ServiceTask or BackgroundTask to the executor. Kind 4
 * schedules an a_2 task for every completed task and implements the success, failure and cancel
 * listener methods itself, passing each outcome to a TaskCompletionSink. cancel clears the
 * listener for kinds 0 to 3 and is unsupported for kind 4.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.a_2;

import java.util.concurrent.Executor;

public final class TaskCompletionDispatcher implements StoppableTaskListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
// 0 canceled, 1 complete, 2 failure, 3 success listener; 4 runs a success continuation
public final int kind; public final Executor executor;
    /**
     * For kinds 0 to 3 this is the registered callback, nulled by cancel; for kind 4 it is the
     * TaskCompletionSink that receives forwarded outcomes.
     */
    public Object listener;
    /**
     * A fresh monitor for kinds 0 to 3; for kind 4 it holds the SuccessContinuation instead.
     */
    public final Object lock;

    public TaskCompletionDispatcher(Executor executor, OnCanceledListener onCanceledListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    public TaskCompletionDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public TaskCompletionDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public TaskCompletionDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    /**
     * Sets no separate lock object; the continuation occupies the lock field and the sink occupies
     * listener.
     */
    public TaskCompletionDispatcher(Executor executor, SuccessContinuation successContinuation, TaskCompletionSink taskCompletionSink) {
        this.kind = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.listener = taskCompletionSink;
    }

    @Override // unnamed.StoppableTaskListener
    public final void onTaskComplete(final Task task) {
        switch (this.kind) {
            case 0:
                // Only canceled tasks reach the canceled listener; any other outcome returns
                // without scheduling.
                if (task.isCanceled()) {
                    // The null check runs under the lock so that it sees a concurrent cancel; once
                    // cleared, nothing is scheduled.
                    synchronized (this.lock) {
                        if (((OnCanceledListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new ServiceTask(this, 10));
                    return;
                }
                return;
            // The complete listener is scheduled for every outcome: success, failure or
            // cancellation.
            case 1:
                synchronized (this.lock) {
                    if (((OnCompleteListener) this.listener) == null) {
                        return;
                    }
                }
                this.executor.execute(new BackgroundTask(this, task, 12));
                return;
            case 2:
                // A failure is a task that neither succeeded nor was canceled, so a canceled task
                // does not reach the failure listener.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    synchronized (this.lock) {
                        if (((OnFailureListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new BackgroundTask(this, task, 13));
                    return;
                }
                return;
            case 3:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (((OnSuccessListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new BackgroundTask(this, task, 14));
                    return;
                }
                return;
            default:
                // Kind 4 schedules on every completion, whatever the outcome, without a lock or
                // null check.
                this.executor.execute(new a_2(this, task, 1));
                return;
        }
    }

    /**
     * Used by kind 4: cancellation is forwarded to the sink held in listener, so calling it on
     * other kinds throws ClassCastException.
     */
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        ((TaskCompletionSink) this.listener).setCanceled();
    }

    /**
     * Used by kind 4: the exception is forwarded to the sink unchanged.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ((TaskCompletionSink) this.listener).setException(exc);
    }

    /**
     * Used by kind 4: the result value is forwarded to the sink as the sink's result.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((TaskCompletionSink) this.listener).setResult(obj);
    }

    /**
     * Clearing the listener under the lock makes later onTaskComplete calls return early; kind 4
     * has no listener to clear and throws UnsupportedOperationException.
     */
    @Override // unnamed.StoppableTaskListener
    public final void cancel() {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    this.listener = null;
                    return;
                }
            case 1:
                synchronized (this.lock) {
                    this.listener = null;
                    return;
                }
            case 2:
                synchronized (this.lock) {
                    this.listener = null;
                    return;
                }
            case 3:
                synchronized (this.lock) {
                    this.listener = null;
                    return;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
