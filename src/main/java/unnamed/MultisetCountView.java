/*
 * A count-map view whose size is the number of times a fixed element occurs among the owner's
 * backing-map values. The counts come from a multiset that is cached through a SoftReference on
 * the owner and rebuilt whenever it is missing or has been collected. Repeated size calls
 * therefore reuse one multiset until memory pressure frees it.
 */
package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Map;

public final class MultisetCountView extends CountMapView {

    public final int kind;
    public final SetBasedStore owner;
    public final Object element;

    public MultisetCountView(SetBasedStore store, Map map, Object obj, Object obj2, int n) {
        super(map, obj);
        this.kind = n;
        this.owner = store;
        this.element = obj2;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            // Kind 0 reads the cache through SoftMultisetHolder.getCachedMultiset. Any other kind
            // unwraps the reference itself and treats a null reference like a cleared one.
            case 0: {
                SoftMultisetHolder softMultisetHolder = (SoftMultisetHolder)this.owner;
                Multiset multiset = (Multiset) SoftMultisetHolder.getCachedMultiset(softMultisetHolder.cache);

                if (multiset == null) {
                    // The rebuild counts the values present at this moment and stores the result
                    // back on the owner for later calls.
                    multiset = HashMultiset.create(softMultisetHolder.backingMap.values());
                    softMultisetHolder.cache = new SoftReference<>(multiset);
                }

                // Returns zero when the element does not occur, which is how Multiset.count
                // behaves.
                return multiset.count(this.element);
            }
            default: {
                SoftMultiset softMultiset = (SoftMultiset)this.owner;
                Reference reference = softMultiset.cache;
                Multiset multiset = (Multiset) (reference == null ? null : reference.get());

                if (multiset == null) {
                    multiset = HashMultiset.create(softMultiset.backingMap.values());
                    softMultiset.cache = new SoftReference<>(multiset);
                }

                return multiset.count(this.element);
            }
        }
    }
}
