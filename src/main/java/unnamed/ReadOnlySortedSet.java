/*
 * A sorted set view over a backing set that rejects additions but still forwards reads and
 * removals.
 */
package unnamed;

import com.google.common.collect.ForwardingSortedSet;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.SortedSet;

public final class ReadOnlySortedSet extends ForwardingSortedSet {
   public final SortedSet backing;

   public ReadOnlySortedSet(SortedSet set) {
      this.backing = set;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final SortedSet headSet(Object toElement) {
      // Range views are wrapped with Maps.removeOnlySortedSet, so adding through a head, sub or
      // tail set is rejected as well. Removals through those views still reach the backing set.
      return Maps.removeOnlySortedSet(super.headSet(toElement));
   }

   @Override
   public final SortedSet subSet(Object fromElement, Object toElement) {
      return Maps.removeOnlySortedSet(super.subSet(fromElement, toElement));
   }

   @Override
   public final SortedSet tailSet(Object fromElement) {
      return Maps.removeOnlySortedSet(super.tailSet(fromElement));
   }

   @Override
   public final SortedSet delegate() {
      return this.backing;
   }
}
