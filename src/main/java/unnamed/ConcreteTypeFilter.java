/*
 * Narrows a type gatherer: interfaces are dropped before the collection reaches the parent's
 * collection step, and no interfaces are reported for any type.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/** Keeps only types whose raw type is not an interface. */
public final class ConcreteTypeFilter extends ForwardingTypeGatherer {
    @Override
    public final ImmutableList collectTypes(ImmutableCollection collection) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Object o : collection) {
            // The raw type is looked up through the wrapped delegate gatherer.
            if (!delegate.getRawType(o).isInterface()) {
                builder.add(o);
            }
        }
        // The filtered list is immutable before the parent sees it.
        return super.collectTypes(builder.build());
    }

    @Override
    public final Iterable getInterfaces(Object o) {
        // Returns an empty set for every type.
        return ImmutableSet.of();
    }

    public ConcreteTypeFilter(TypeGatherer gatherer) {
        super(gatherer);
    }
}
