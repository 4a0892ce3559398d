/*
 * Holds a hash-chain entry whose key is only weakly reachable, together with the key's hash and
 * the next entry. Once the key has been collected it is enqueued on the given ReferenceQueue, and
 * from then on getKey returns null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class WeakCacheEntry extends WeakReference implements HashEntry {
    public final int hash;
    public final HashEntry next;

    public WeakCacheEntry(ReferenceQueue referenceQueue, Object obj, int i, HashEntry hashEntry) {
        super(obj, referenceQueue);
        // The hash is stored separately because it must stay available after the key itself has
        // been cleared.
        this.hash = i;
        this.next = hashEntry;
    }

    @Override
    public final HashEntry getNext() {
        return this.next;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return get();
    }
}
