/*
 * Lifecycle callback registered on an activity's LifecycleFragment under the tag
 * TaskOnStopCallback; it holds weak references to StoppableTaskListener objects and, when the
 * activity stops, cancels each one still alive. getOrCreate returns the registered instance or
 * builds one, whose constructor adds it to the fragment so later lookups find it.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStopCallback
extends LifecycleCallback {
    public final ArrayList listeners = new ArrayList();

    public static TaskStopCallback getOrCreate(Activity activity) {
        LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(activity);
        TaskStopCallback callback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", TaskStopCallback.class);
        if (callback == null) {
            return new TaskStopCallback(lifecycleFragment);
        }
        return callback;
    }

    public final void addListener(StoppableTaskListener stoppableTaskListener) {
        ArrayList arrayList = this.listeners;
        synchronized (arrayList) {
            // Only a weak reference is kept, so registering does not stop a listener from being
            // garbage collected.
            this.listeners.add(new WeakReference(stoppableTaskListener));
            return;
        }
    }

    @Override
    public final void onStop() {
        ArrayList arrayList = this.listeners;
        synchronized (arrayList) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                StoppableTaskListener stoppableTaskListener = (StoppableTaskListener)((WeakReference)iterator.next()).get();
                // Listeners already collected yield null and are skipped.
                if (stoppableTaskListener == null) continue;
                stoppableTaskListener.cancel();
            }
            // Clearing after the loop means each registration is cancelled at most once; listeners
            // must be added again to be cancelled on a later stop.
            this.listeners.clear();
        }
    }

    public TaskStopCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }
}
