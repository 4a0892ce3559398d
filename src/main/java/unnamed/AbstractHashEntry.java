/*
 * Immutable node of a singly linked chain: it stores a key, its hash and the following entry, all
 * final, so a node never changes once built and subclasses cannot override the accessors.
 */
package unnamed;

public abstract class AbstractHashEntry implements HashEntry {
    public AbstractHashEntry(Object key, int hash, HashEntry next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final int getHash() {
        return hash;
    }

    @Override
    public final HashEntry getNext() {
        return next;
    }

    public final Object key;
    public final int hash;
    public final HashEntry next;
}
