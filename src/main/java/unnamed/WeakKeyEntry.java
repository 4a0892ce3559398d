/*
 * Hash-chain entry that holds its key through a WeakReference registered with a ReferenceQueue, so
 * the key can be collected and the reference then enqueued. It keeps the hash, the next entry in
 * its chain, and a volatile value reference that starts as LocalCache.UNSET. Every access-queue,
 * write-queue and time method throws UnsupportedOperationException, so the entry supports only
 * hashing, chaining and value storage.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakKeyEntry extends WeakReference implements LoadingFuture {
    /**
     * volatile, so a value reference set by one thread is visible to other threads that read it
     * without a lock.
     */
    public volatile ValueReference valueReference = com.google.common.cache.LocalCache.UNSET;
    public final int hash;
    /**
     * Final, so the rest of the chain after this entry is fixed once the entry is built.
     */
    public final LoadingFuture next;

    /**
     * The key goes to WeakReference rather than a field, so getKey reads it back through get().
     */
    public WeakKeyEntry(int hash, LoadingFuture next, Object key, ReferenceQueue queue) {
        super(key, queue);
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final ValueReference getValueReference() {
        return this.valueReference;
    }

    @Override
    public LoadingFuture getPreviousInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setValueReference(ValueReference valueReference) {
        this.valueReference = valueReference;
    }

    @Override
    public void setNextInAccessQueue(LoadingFuture LoadingFuture) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInAccessQueue(LoadingFuture LoadingFuture) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInWriteQueue(LoadingFuture LoadingFuture) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LoadingFuture getNextInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        // Returns null once the key has been garbage collected.
        return this.get();
    }

    @Override
    public final LoadingFuture getNext() {
        return this.next;
    }

    @Override
    public LoadingFuture getPreviousInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInWriteQueue(LoadingFuture LoadingFuture) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LoadingFuture getNextInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getAccessTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAccessTime(long accessTime) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setWriteTime(long writeTime) {
        throw new UnsupportedOperationException();
    }
}
