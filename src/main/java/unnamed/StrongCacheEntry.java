/*
 * Holds a cache entry that keeps a strong reference to its key, together with the key's hash and
 * the next entry in its chain. Key, hash and next are fixed at construction, so the chain after an
 * entry cannot change. Only accessNode can be replaced afterwards.
 */
package unnamed;

public class StrongCacheEntry extends AbstractCacheEntry {
    public final int hash;
    public final Object key;

    public final LoadingFuture next;
    /**
     * Being volatile, a value written by setAccessNode on one thread is seen by later
     * getAccessNode calls on other threads; each new entry starts with
     * com.google.common.cache.k.x.
     */
    public volatile ValueReference accessNode = com.google.common.cache.k.x;

    public StrongCacheEntry(Object key, int hash, LoadingFuture next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final ValueReference getAccessNode() {
        return this.accessNode;
    }

    @Override
    public final void setAccessNode(ValueReference valueReference) {
        this.accessNode = valueReference;
    }

    @Override
    public final LoadingFuture getNext() {
        return this.next;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }
}
