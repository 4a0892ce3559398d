/*
 * Narrows a filtered multimap view to Set-typed results. The filtering itself lives in
 * SetDelegate; this class only casts the unfiltered source and each returned collection to Set,
 * and builds its entry collection as a SetAdapter over this view.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;

import java.util.Collection;
import java.util.Set;

public final class FilteredSetMultimap2 extends SetDelegate implements FilteredMultimapView {
    public FilteredSetMultimap2(Multimap unfiltered, Predicate predicate) {
        super(unfiltered, predicate);
    }

    @Override
    public final SetMultimap delegate() {
        // The unfiltered multimap passed to the constructor must be a SetMultimap, or this cast
        // throws ClassCastException.
        return (SetMultimap) this.unfiltered;
    }

    @Override
    public final Collection createEntries() {
        return new SetAdapter(this);
    }

    @Override
    public final Set entries() {
        return (Set) super.entries();
    }

    @Override
    public final Set get(Object obj) {
        // These overrides rely on the superclass returning Set instances; any other collection
        // type would fail the cast at runtime.
        return (Set) super.get(obj);
    }

    @Override
    public final Set removeAll(Object obj) {
        return (Set) super.removeAll(obj);
    }

    @Override
    public final Set replaceValues(Object obj, Iterable iterable) {
        return (Set) super.replaceValues(obj, iterable);
    }
}
