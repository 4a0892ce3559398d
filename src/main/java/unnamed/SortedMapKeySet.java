/*
 * Sorted key set view over a SortedMapWrapper. Ordering comes from the backing map's comparator.
 * The first and last keys are read from the map. Head, sub and tail sets are built by taking the
 * matching map view and returning its key set.
 */
package unnamed;

import j$.util.SortedSet$_CC;
import j$.util.Spliterator$Wrapper;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.Spliterator;

public final class SortedMapKeySet extends NavigableKeySet implements SortedSet, j$.util.SortedSet {
   public final SortedMapWrapper map;

   public SortedMapKeySet(SortedMapWrapper map) {
      super(map, 1);
      this.map = map;
   }

   @Override
   public final Comparator comparator() {
      // The backing map is cast to SortedMap, so its comparator is returned, which may be null for
      // natural ordering.
      return ((SortedMap)this.map.backingMap).comparator();
   }

   @Override
   public final Object first() {
      return this.map.firstKey();
   }

   @Override
   public final SortedSet headSet(Object toElement) {
      // The returned set is the key set of the map's head view, so it is a view over the same map.
      return (SortedSet)((SortedMapWrapper)this.map.headMap(toElement)).keySet();
   }

   @Override
   public final Object last() {
      return this.map.lastKey();
   }

   @Override
   public final Spliterator spliterator() {
      // Converts the desugared spliterator into a java.util one.
      return Spliterator$Wrapper.convert(SortedSet$_CC.$default$spliterator(this));
   }

   @Override
   public final SortedSet subSet(Object fromElement, Object toElement) {
      return (SortedSet)((SortedMapWrapper)this.map.subMap(fromElement, toElement)).keySet();
   }

   @Override
   public final SortedSet tailSet(Object fromElement) {
      return (SortedSet)((SortedMapWrapper)this.map.tailMap(fromElement)).keySet();
   }

   // Spliterator in the desugared library's own type
   public final j$.util.Spliterator desugaredSpliterator() {
      return SortedSet$_CC.$default$spliterator(this);
   }
}
