/*
 * Lazily creates and caches one value per index. Each value is held only through a
 * TaggedWeakReference in an atomic array, so the garbage collector may reclaim it; a later call
 * then rebuilds it from the supplier. Slots are updated with compare-and-set, so concurrent
 * callers settle on one live value per index. After storing a new value, getAt drains the
 * reference queue and empties each collected reference's slot, using the tag stored in the
 * reference to find it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ReferenceArrayCache extends ArrayCache {
    public final AtomicReferenceArray slots;
    public final Supplier valueSupplier;
    /**
     * Runs after super(i) returns, so configuredSize is already set, and before the constructor
     * body sizes the array. A configured size of -1 gives Integer.MAX_VALUE; otherwise one slot is
     * added, so configured 7 gives 8 slots, indices 0 to 7.
     */
    public final int maxSize = this.configuredSize == -1 ? Integer.MAX_VALUE : this.configuredSize + 1;
    public final ReferenceQueue collectedRefs = new ReferenceQueue();

    public ReferenceArrayCache(int i, Supplier supplier) {
        super(i);
        this.slots = new AtomicReferenceArray(maxSize);
        this.valueSupplier = supplier;
    }

    @Override
    public final Object getAt(int index) {
        int i = this.maxSize;
        // With a finite size, an index outside 0 to maxSize-1 throws IndexOutOfBoundsException
        // here.
        if (i != Integer.MAX_VALUE) {
            Preconditions.checkElementIndex(index, i);
        }
        AtomicReferenceArray atomicReferenceArray = this.slots;
        TaggedWeakReference taggedWeakReference = (TaggedWeakReference) atomicReferenceArray.get(index);
        Object obj = taggedWeakReference != null ? taggedWeakReference.get() : null;
        if (obj != null) {
            return obj;
        }
        // A slot that is empty or holds a collected reference needs a fresh value. The value is
        // created before the swap, so under contention the supplier can run more than once for one
        // index, and the extra values are dropped.
        Object obj2 = this.valueSupplier.get();
        TaggedWeakReference taggedWeakReference2 = new TaggedWeakReference(obj2, index, this.collectedRefs);
        // The CAS succeeds only if the slot still holds the reference read earlier. If another
        // thread stored a live value in the meantime, that value is returned instead. If the slot
        // now holds something empty or collected, the loop retries against the newer reference.
        while (!atomicReferenceArray.compareAndSet(index, taggedWeakReference, taggedWeakReference2)) {
            if (atomicReferenceArray.get(index) != taggedWeakReference) {
                taggedWeakReference = (TaggedWeakReference) atomicReferenceArray.get(index);
                Object obj3 = taggedWeakReference == null ? null : taggedWeakReference.get();
                if (obj3 != null) {
                    return obj3;
                }
            }
        }
        // Clear slots whose references were collected
        while (true) {
            TaggedWeakReference taggedWeakReference4 = (TaggedWeakReference) this.collectedRefs.poll();
            if (taggedWeakReference4 == null) {
                return obj2;
            }
            // A slot is cleared only while it still holds the collected reference; the loop stops
            // once the CAS succeeds or a newer reference has replaced it, so a fresh value is not
            // wiped.
            do {
                int i2 = taggedWeakReference4.tag;
                if (atomicReferenceArray.compareAndSet(i2, taggedWeakReference4, null)) {
                    break;
                }
            } while (atomicReferenceArray.get(taggedWeakReference4.tag) == taggedWeakReference4);
        }
    }

    @Override
    public final int size() {
        // When bounded, this is one more than the configured size.
        return this.maxSize;
    }
}
