/*
 * Weak cache reference that also carries a fixed weight, reported by getWeight and kept in every
 * copy.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeightedReference extends WeakCacheReference {
    public final int weight;

    public WeightedReference(int i, LoadingFuture valueReference, Object nextInAccessQueue, ReferenceQueue referenceQueueForGc) {
        super(referenceQueueForGc, nextInAccessQueue, valueReference);
        this.weight = i;
    }

    @Override
    public final ValueReference copyFor(ReferenceQueue referenceQueue, Object obj, LoadingFuture loadingFuture) {
        // The copy keeps the weight but takes the new queue, next node and loading future.
        return new WeightedReference(weight, loadingFuture, obj, referenceQueue);
    }

    @Override
    public final int getWeight() {
        return weight;
    }
}
