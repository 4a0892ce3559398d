/*
 * Weak reference to a value that registers with a reference queue and remembers the hash entry it
 * belongs to.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakValueReference extends WeakReference implements LinkedNode {
    public final HashEntry entry;

    public WeakValueReference(ReferenceQueue referenceQueue, Object obj, HashEntry hashEntry) {
        super(obj, referenceQueue);
        this.entry = hashEntry;
    }

    @Override
    public final HashEntry getEntry() {
        return entry;
    }

    @Override
    public final LinkedNode copyWith(ReferenceQueue referenceQueue, ReferenceNodeSource referenceNodeSource) {
        // The copy reads the current referent, which is null once collected, and takes the given
        // node source as its entry.
        return new WeakValueReference(referenceQueue, get(), referenceNodeSource);
    }
}
