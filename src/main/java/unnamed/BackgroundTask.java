/*
 * Performs one of sixteen jobs picked by the integer kind, treating target and value as untyped
 * slots whose types depend on that kind. Several jobs finish Task-style work: they hand a finished
 * task to a listener under the holder's lock, run a continuation into a completion source, or run
 * a Callable into a completer. Other jobs pass objects to a blocking queue, a cache removal
 * listener, a coroutine continuation, a callback or an event-bus subscriber, or drain a queue of
 * coroutine tasks. Only value can change after construction, and the coroutine loop depends on
 * that.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableCollection;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.LimitedDispatcher;

import org.brarotro.mobile.messaging.platform.Platform;

// Runs one of several small tasks; kind selects which one.
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 14 falls through to the Callable branch.
     */
    public final int kind;
    /**
     * Not final, because the coroutine loop replaces it with each task it fetches.
     */
    public Object value;
    public final Object target;

    /**
     * Takes value before target, the reverse of the other constructor's order.
     */
    public BackgroundTask(int kind, Object value, boolean flag, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    /**
     * Passes the task's exception to the failure listener while holding the holder's lock. If the
     * task has no exception, checkNotNull throws NullPointerException instead of notifying. A null
     * listener means nothing is delivered.
     */
    private final void notifyFailure() {
        synchronized (((ListenerHolder) this.target).lock) {
            OnFailureListener listener = (OnFailureListener) ((ListenerHolder) this.target).listener;
            if (listener != null) {
                listener.onFailure(Preconditions.checkNotNull(((Task) this.value).getException()));
            }
        }
    }

    /**
     * Delivers the task's result under the same lock. getResult is called only when a listener is
     * present, so a failed task with no listener raises nothing here.
     */
    private final void notifySuccess() {
        synchronized (((ListenerHolder) this.target).lock) {
            OnSuccessListener listener = (OnSuccessListener) ((ListenerHolder) this.target).listener;
            if (listener != null) {
                listener.onSuccess(((Task) this.value).getResult());
            }
        }
    }

    public BackgroundTask(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Set only when the rename actually succeeded, so the finally block restores the old name
        // only in that case.
        boolean nameChanged = false;
        switch (this.kind) {
            case 0:
                com.google.common.util.concurrent.u.a((com.google.common.util.concurrent.u) this.target, (ImmutableCollection) this.value);
                return;
            case 1:
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                String str = (String) ((Supplier) this.value).get();
                if (Callables.trySetName(str, currentThread)) {
                    nameChanged = true;
                }
                // The finally block runs even when the task throws, so the previous thread name is
                // back in place before the exception leaves.
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    if (nameChanged) {
                        Callables.trySetName(name, currentThread);
                    }
                }
            case 2:
                ((CrashlyticsCore) this.target).doBackgroundInitialization((SettingsProvider) this.value);
                return;
            case 3:
                // Keeps running queued tasks; after 16 in a row it re-dispatches itself if the dispatcher asks for it.
                int i = 0;
                while (true) {
                    try {
                        ((Runnable) this.value).run();
                    } catch (Throwable t) {
                        // A failing task goes to the coroutine exception handler with an empty
                        // context, so the loop keeps draining the queue.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t);
                    }
                    // A null result means the queue is empty and the worker has been released, so
                    // the loop ends.
                    Runnable next = ((LimitedDispatcher) this.target).obtainTaskOrDeallocateWorker();
                    if (next != null) {
                        // The task is stored before any re-dispatch, so the next run of this
                        // object starts with it. Example: one run executes the initial task and
                        // fifteen fetched ones; the sixteenth fetch makes i 16. If dispatch is
                        // needed, that task stays in value and this object is dispatched again
                        // instead of running it here.
                        this.value = next;
                        i++;
                        if (i < 16 || !((LimitedDispatcher) this.target).dispatcher.isDispatchNeeded((LimitedDispatcher) this.target)) {
                        } else {
                            ((LimitedDispatcher) this.target).dispatcher.dispatch((LimitedDispatcher) this.target, this);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 4:
                // The same Context both obtains the handler and is passed as handleWork's first
                // argument; the Intent comes from target.
                Platform.mobileMessagingCloudHandler.get((Context) this.value).handleWork((Context) this.value, (Intent) this.target);
                return;
            case 5:
                ((BlockingQueue) this.value).add((ListenableFuture) this.target);
                return;
            case 6:
                ((RemovalListenerHolder) this.target).removalListener.onRemoval((RemovalNotification) this.value);
                return;
            case 7:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.value, Unit.INSTANCE);
                return;
            case 8:
                ((Function1) ((SessionSubscriberClient) this.value).callback).invoke((byte[]) this.target);
                return;
            case 9:
                final Object event = this.value;
                final SubscriberMethodHandle subscriberMethodHandle = (SubscriberMethodHandle) this.target;
                // Only InvocationTargetException is caught. Its cause goes to the bus's handler
                // together with the bus, the event, the subscriber target and the method, and any
                // other exception leaves run.
                try {
                    subscriberMethodHandle.dispatch(event);
                    return;
                } catch (InvocationTargetException e) {
                    subscriberMethodHandle.bus.handleSubscriberException(e.getCause(), new SubscriberExceptionContext(subscriberMethodHandle.bus, event, subscriberMethodHandle.target, subscriberMethodHandle.method));
                    return;
                }
            case 10:
                zact.zad((zact) this.target, (zak) this.value);
                return;
            case 11:
                Task task = (Task) this.value;
                // A cancelled task cancels the completion source without calling the continuation.
                if (task.isCanceled()) {
                    ((TaskContinuationHolder) this.target).completionSource.setCanceled();
                    return;
                }
                Object result;
                try {
                    // Every failure path sets an exception on the completion source and returns,
                    // so setResult is reached only when then returns normally.
                    result = ((TaskContinuationHolder) this.target).continuation.then(task);
                } catch (RuntimeExecutionException e) {
                    // When the cause is an Exception it is unwrapped, so the source fails with the
                    // underlying error; otherwise the wrapper itself is stored.
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuationHolder) this.target).completionSource.setException((Exception) e.getCause());
                    } else {
                        ((TaskContinuationHolder) this.target).completionSource.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((TaskContinuationHolder) this.target).completionSource.setException(e);
                    return;
                }
                ((TaskContinuationHolder) this.target).completionSource.setResult(result);
                return;
            case 12:
                // The listener is read and invoked under the holder's lock; a null listener skips
                // delivery.
                synchronized (((ListenerHolder) this.target).lock) {
                    OnCompleteListener onCompleteListener = (OnCompleteListener) ((ListenerHolder) this.target).listener;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete((Task) this.value);
                    }
                }
                return;
            case 13:
                notifyFailure();
                return;
            case 14:
                notifySuccess();
                return;
            default:
                // For kinds outside 0 to 14, target is a Callable whose return value completes the
                // completer.
                TaskCompleter taskCompleter = (TaskCompleter) this.value;
                try {
                    taskCompleter.setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    taskCompleter.setException(e);
                    return;
                } catch (Throwable t) {
                    taskCompleter.setException(new RuntimeException(t));
                    return;
                }
        }
    }
}
