/*
 * Value-collection view over three kinds of filtered map; its bulk removals are turned into entry
 * predicates and pushed down to the backing map. Kind 0 wraps a FilteredAsMapView whose multimap
 * is a FilteredMultimapView. Kind 1 wraps a y4, and kind 2 wraps an e6, with a separate delegate
 * given to the superclass. removeAll targets entries whose value is in the given collection,
 * retainAll targets those whose value is not, and remove handles a single value or collection per
 * kind; each returns the boolean of the call that does the work.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Maps;
import com.google.common.collect.e6;
import com.google.common.collect.y4;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class FilteredMapView extends MapValuesView {
    /**
     * The first constructor takes kind from its caller, with 0 and 1 handled explicitly; the
     * second always sets 2.
     */
    public final int kind;

    /**
     * Typed as AbstractMap because it holds a different map class per kind; each branch casts it
     * back to that class.
     */
    public final AbstractMap map;

    public FilteredMapView(final ViewCachingMap map, final int kind) {
        super(map);
        this.kind = kind;
        this.map = map;
    }

    /**
     * map is used for the predicate-based removals, while delegate is what gets passed to the
     * superclass constructor.
     */
    public FilteredMapView(final e6 map, final Map delegate) {
        super(delegate);
        this.kind = 2;
        this.map = map;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        switch (this.kind) {
            case 0: {
                return ((FilteredMultimapView)((FilteredAsMapView)this.map).multimap).removeEntriesIf(Maps.valuePredicateOnEntries(Predicates.in(collection)));
            }
            case 1: {
                final Predicate valuePredicateOnEntries = Maps.valuePredicateOnEntries(Predicates.in(collection));
                return ((y4)this.map).e(valuePredicateOnEntries);
            }
            default: {
                // Predicates.compose applies Maps.valueFunction first, so the predicate tests each
                // entry's value for membership in the collection.
                final Predicate compose = Predicates.compose(Predicates.in(collection), Maps.valueFunction());
                return e6.a((e6)this.map, compose);
            }
        }
    }

    @Override
    public boolean remove(final Object o) {
        switch (this.kind) {
            case 0: {
                // For kind 0 only a Collection can match, because each key's values are compared
                // as a whole collection; anything else returns false.
                if (o instanceof Collection) {
                    final Collection collection = (Collection)o;
                    final FilteredAsMapView asMapView = (FilteredAsMapView)this.map;
                    final Iterator iterator = ((FilteredMultimapView)asMapView.multimap).unfiltered.asMap().entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry)iterator.next();
                        final Object key = entry.getKey();
                        // Keeps only those values of this key that pass the multimap's filter for
                        // that key.
                        final Collection collection2 = FilteredMultimapView.filterCollection((Collection)entry.getValue(), new KeyValuePredicate((FilteredMultimapView)asMapView.multimap, key));
                        // Only the first key whose filtered values equal o is acted on, and
                        // equality follows the collections' own equals.
                        if (!collection2.isEmpty() && collection.equals(collection2)) {
                            // Example: key k holds [a, b, c] and the filter keeps [a, b]. Passing
                            // o = [a, b] matches, but the sizes differ (2 vs 3), so only the
                            // filtered collection is cleared. Had all three values passed, the
                            // whole key would be removed through the iterator.
                            if (collection2.size() == ((Collection)entry.getValue()).size()) {
                                iterator.remove();
                                return true;
                            }
                            collection2.clear();
                            return true;
                        }
                    }
                }
                return false;
            }
            case 1: {
                // A null value never matches for kind 1. Otherwise the predicate passed to e
                // selects the entries whose value equals o.
                if (o != null) {
                    final Predicate valuePredicateOnEntries = Maps.valuePredicateOnEntries(Predicates.equalTo(o));
                    if (((y4)this.map).e(valuePredicateOnEntries)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Kind 2 falls back to the superclass removal.
                return super.remove(o);
            }
        }
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        switch (this.kind) {
            case 0: {
                // Mirror of removeAll, with the membership test negated.
                return ((FilteredMultimapView)((FilteredAsMapView)this.map).multimap).removeEntriesIf(Maps.valuePredicateOnEntries(Predicates.not(Predicates.in(collection))));
            }
            case 1: {
                final Predicate valuePredicateOnEntries = Maps.valuePredicateOnEntries(Predicates.not(Predicates.in(collection)));
                return ((y4)this.map).e(valuePredicateOnEntries);
            }
            default: {
                final Predicate compose = Predicates.compose(Predicates.not(Predicates.in(collection)), Maps.valueFunction());
                return e6.a((e6)this.map, compose);
            }
        }
    }
}
