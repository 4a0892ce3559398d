/*
 * A live view of a Guava Multimap that shows only the entries its predicate accepts. Lookups,
 * entries, keys and values are filtered views built over the backing multimap, so removals through
 * them change the backing multimap. size, clear, keySet, containsKey and removeAll are derived
 * from entries() and asMap(), which come from createEntries and createAsMap.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.FilteredMultimapKeys;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilteredMultimap2 extends BackingMap implements FilteredMultimap3 {
    public final Predicate predicate;
    public final Multimap unfiltered;

    public FilteredMultimap2(Multimap multimap, Predicate predicate) {
        this.unfiltered = (Multimap) Preconditions.checkNotNull(multimap);
        this.predicate = (Predicate) Preconditions.checkNotNull(predicate);
    }

    @Override
    public Multimap getUnfiltered() {
        return this.unfiltered;
    }

    @Override
    public final Predicate getPredicate() {
        return this.predicate;
    }

    @Override
    public final int size() {
        // Counts by iterating the filtered entries, so the cost grows with the size of the backing
        // multimap.
        return entries().size();
    }

    @Override
    public final Iterator entryIterator() {
        throw new AssertionError("should never be called");
    }

    @Override
    public Collection createEntries() {
        return filterCollection(this.unfiltered.entries(), this.predicate);
    }

    @Override
    public Collection get(Object obj) {
        // Each key's values are filtered by a predicate bound to that key. The result is a view,
        // and adding a value the predicate rejects throws IllegalArgumentException.
        return filterCollection(this.unfiltered.get(obj), new KeyFilterCollection(this, obj));
    }

    @Override
    public final Set createKeySet() {
        return asMap().keySet();
    }

    /**
     * For each key, offers the predicate the key paired with its visible values, and removes those
     * values if the predicate accepts. Keys with no visible values are never passed to the
     * predicate. Returns true if anything was removed.
     */
    public final boolean removeEntriesIf(Predicate predicate) {
        Iterator it = this.unfiltered.asMap().entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            Object key = next.getKey();
            Collection filterCollection = filterCollection((Collection) next.getValue(), new KeyFilterCollection(this, key));
            if (!filterCollection.isEmpty() && predicate.apply(Maps.immutableEntry(key, filterCollection))) {
                // Equal sizes mean no value of this key is hidden, so the whole key is dropped
                // through the iterator. Otherwise only the visible values are cleared and the
                // hidden ones stay.
                if (filterCollection.size() == ((Collection) next.getValue()).size()) {
                    it.remove();
                } else {
                    filterCollection.clear();
                }
                z = true;
            }
        }
        return z;
    }

    @Override
    public final Map createAsMap() {
        return new FilteredAsMap(this);
    }

    @Override
    public Collection removeAll(Object obj) {
        Collection collection;
        collection = (Collection) asMap().remove(obj);
        // A key with nothing visible gives an empty collection of the backing multimap's kind: a
        // set for a SetMultimap, otherwise a list.
        return (Collection) MoreObjects.firstNonNull(collection, this.unfiltered instanceof SetMultimap ? Collections.emptySet() : Collections.emptyList());
    }

    @Override
    public final void clear() {
        entries().clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key counts as present only when asMap gives it a non-null collection, which takes
        // visible values into account.
        return asMap().get(obj) != null;
    }

    @Override
    public final Multiset createKeys() {
        return new FilteredMultimapKeys(this);
    }

    @Override
    public final Collection createValues() {
        return new FilteredValues(this);
    }

    /**
     * Sets keep set behavior through Sets.filter, and other collections use Collections2.filter.
     * Both return live views that iterate the source on each size call.
     */
    public static Collection filterCollection(Collection collection, Predicate predicate) {
        if (collection instanceof Set) {
            return Sets.filter((Set) collection, predicate);
        }
        return Collections2.filter(collection, predicate);
    }
}
