/*
 * Lifecycle callback that registers itself on its fragment under the key "LifecycleObserverOnStop"
 * when constructed. On each stop it runs and then clears the Runnables in pendingTasks.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class StopRunnableQueue extends LifecycleCallback {
    public ArrayList pendingTasks;

    public StopRunnableQueue(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.pendingTasks = new ArrayList();
        this.mLifecycleFragment.addCallback("LifecycleObserverOnStop", this);
    }

    @Override
    public final void onStop() {
        ArrayList arrayList;
        // The list is swapped for a fresh one under the lock and run outside it. The lock is
        // therefore not held while tasks run, and tasks added during the run wait for the next
        // stop.
        synchronized (this) {
            arrayList = this.pendingTasks;
            this.pendingTasks = new ArrayList();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
    }
}
