/*
 * Serves as a read-only key-set view over the two maps of a CombinedMaps source. Membership checks
 * both maps. Iteration removes duplicates only when the source reports shared keys, and size
 * subtracts that shared count, so both depend on sharedKeyCount matching the real overlap.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Iterator;

public final class CombinedKeySet extends AbstractSet {
    public final CombinedMaps source;

    public CombinedKeySet(CombinedMaps source) {
        this.source = source;
    }

    @Override
    public final boolean contains(Object obj) {
        CombinedMaps maps = this.source;
        return maps.first.containsKey(obj) || maps.second.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        CombinedMaps maps = this.source;
        // Without shared keys a plain concatenation already yields each key once.
        return Iterators.unmodifiableIterator((maps.sharedKeyCount != 0 ? Sets.union(maps.first.keySet(), maps.second.keySet()) : Iterables.concat(maps.first.keySet(), maps.second.keySet())).iterator());
    }

    @Override
    public final int size() {
        CombinedMaps maps = this.source;
        // saturatedAdd caps at Integer.MAX_VALUE instead of wrapping negative; for example, sizes
        // 3 and 4 with 2 shared keys give 3 + (4 - 2) = 5.
        return IntMath.saturatedAdd(maps.first.size(), maps.second.size() - maps.sharedKeyCount);
    }
}
