/*
 * Narrows the filtered multimap view to SetMultimap types. Each override casts the superclass
 * result to Set. createEntries filters the underlying multimap's entry set with Sets.filter, so
 * the entry view is itself a Set.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public final class FilteredSetMultimap extends FilteredMultimap implements FilteredMultimapView {
	public FilteredSetMultimap(Multimap unfiltered, Predicate predicate) {
		super(unfiltered, predicate);
	}

	@Override
	public final SetMultimap getUnfiltered() {
		// Precondition: the multimap given to the constructor must be a SetMultimap, or this
		// method and createEntries throw ClassCastException.
		return (SetMultimap)unfiltered;
	}

	@Override
	public final Set entries() {
		return (Set) super.entries();
	}

	@Override
	public final Set get(Object key) {
		return (Set) super.get(key);
	}

	@Override
	public final Set removeAll(Object key) {
		return (Set) super.removeAll(key);
	}

	@Override
	public final Set replaceValues(Object key, Iterable values) {
		return (Set) super.replaceValues(key, values);
	}

	@Override
	public final Collection createEntries() {
		return Sets.filter(((SetMultimap) unfiltered).entries(), predicate);
	}
}
