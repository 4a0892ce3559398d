/*
 * Weak reference with a fixed int tag; once the referent is cleared it is enqueued on the given
 * queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {
    public final int tag;

    public TaggedWeakReference(Object t, int tag, ReferenceQueue referenceQueue) {
        super(t, referenceQueue);
        this.tag = tag;
    }

}
