/*
 * Map-backed bidirectional map that also keeps a multiset of its values behind a soft reference.
 * entrySet builds the multiset from the backing map's values on first use or after it has been
 * cleared; while it is alive, putValue and removeValue keep it in step. The flag variants act only
 * when the flag is false.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SoftMultiset extends MapBackedBiMap {
    /**
     * Transient and soft, so it is never serialized and may be cleared under memory pressure;
     * putValue and removeValue skip a cleared cache and entrySet rebuilds it.
     */
    public transient SoftReference cache;

    @Override
    public final void putValue(Object key, Object value) {
        super.putValue(key, value);
        Reference reference = this.cache;
        Multiset multiset = (Multiset) (reference == null ? null : reference.get());
        if (multiset != null) {
            // With no live cache nothing is tracked, and the next entrySet recounts from the map.
            Preconditions.checkState(multiset.add(value));
        }
    }

    @Override
    public final void putIfAbsentFlag(Object key, Object value, boolean flag) {
        if (!flag) {
            // Only a false flag writes through; a true flag makes the call do nothing, and the
            // remove variant then returns null.
            putValue(key, value);
        }
    }

    @Override
    public final Object removeValue(Object key) {
        Object removeValue = super.removeValue(key);
        Reference reference = this.cache;
        Multiset multiset = (Multiset) (reference == null ? null : reference.get());
        if (multiset != null) {
            // Fails with IllegalStateException if the cached multiset held no occurrence of the
            // removed value, so cache and map must agree.
            Preconditions.checkState(multiset.remove(removeValue));
        }
        return removeValue;
    }

    @Override
    public final Object removeIfNotFlagged(Object key, boolean flag) {
        if (!flag) {
            return removeValue(key);
        }
        return null;
    }

    public SoftMultiset(Map map) {
        super(map);
    }

    @Override
    public final Set entrySet() {
        Reference reference = this.cache;
        Multiset multiset = (Multiset) (reference == null ? null : reference.get());
        if (multiset == null) {
            // Rebuilding counts each value currently in the backing map.
            multiset = HashMultiset.create(backingMap.values());
            this.cache = new SoftReference(multiset);
        }
        return Collections.unmodifiableSet(multiset.elementSet_2());
    }

    @Override
    public final Set valuesFor(Object key) {
        // A new view object is built over the backing map for this key on each call.
        return new MultisetCountView(this, backingMap, key, key, 1);
    }
}
