/*
 * Represents the power set of an input set without building any subset. size is 2 to the number of
 * elements. Membership holds for any Set drawn entirely from the input. Iteration is handed to an
 * IndexedAccessor, which receives this set and its size.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class ListWrapper<E>
extends AbstractSet<Set<E>> {
    public final ImmutableMap<E, Integer> inputSetMap;

    public ListWrapper(Set<E> inputSet) {
        // Capping n at 30 keeps 1 << n a positive int in size(): 30 elements give 1073741824
        // subsets, while 31 would overflow to a negative value.
        Preconditions.checkArgument(inputSet.size() <= 30, "Too many elements to create power set: %s > 30", inputSet.size());
        // Guava's indexMap maps each element to its iteration position in the input, starting at
        // 0.
        this.inputSetMap = Maps.indexMap(inputSet);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Set) {
            // Any Set whose elements all belong to the input counts as a member, including the
            // empty set; non-Set objects never do.
            return this.inputSetMap.keySet().containsAll((Set)object);
        }
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ListWrapper) {
            ListWrapper other = (ListWrapper)object;
            return this.inputSetMap.keySet().equals(other.inputSetMap.keySet());
        }
        // For other set types, this falls back to AbstractSet's element-by-element comparison.
        return super.equals(object);
    }

    @Override
    public final int hashCode() {
        // Each element lies in 2^(n-1) of the subsets, so the sum of all subset hashes equals the
        // input's hash times 2^(n-1). For example, with 3 elements, each element's hash is counted
        // 4 times.
        return this.inputSetMap.keySet().hashCode() << this.inputSetMap.size() - 1;
    }

    @Override
    public final boolean isEmpty() {
        // Never empty: even an empty input has one subset, the empty set.
        return false;
    }

    @Override
    public final Iterator<Set<E>> iterator() {
        return new IndexedAccessor(this, this.size(), 4);
    }

    @Override
    public final int size() {
        return 1 << this.inputSetMap.size();
    }

    @Override
    public final String toString() {
        String mapString = String.valueOf(this.inputSetMap);
        // The 10 covers the nine characters of "powerSet(" plus the closing ")".
        return StringConcatHelper.concat(mapString.length() + 10, "powerSet(", mapString, ")");
    }
}
