/*
 * Acts as the accumulator step of several collectors, adding one element to a mutable container
 * whose type depends on kind. Each kind must be paired with its matching container and element
 * types. A mismatch fails with ClassCastException only when accept runs, not at construction.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.MoreCollectors;
import com.google.common.collect.Range;
import com.google.common.hash.BloomFilter;
import com.google.common.math.Stats;
import com.google.common.math.StatsAccumulator;

import j$.util.function.BiConsumer$_CC;

import java.util.AbstractCollection;
import java.util.EnumSet;
import java.util.function.BiConsumer;

public final class CollectorAccumulator implements BiConsumer {
   // Selects which container type accept() adds to.
   public final int kind;

   public CollectorAccumulator(int kind) {
      this.kind = kind;
   }

   /**
    * Every kind falls through to the default BiConsumer andThen, including the kinds that have
    * their own accept case. That default runs this accumulator first and then the given one.
    */
   public final BiConsumer andThen(BiConsumer after) {
      switch (this.kind) {
         default:
            return BiConsumer$_CC.$default$andThen(this, after);
      }
   }

   @Override
   public final void accept(Object container, Object element) {
      switch (this.kind) {
         case 0:
            ((BloomFilter)container).put(element);
            break;
         case 1:
            ((ImmutableList.Builder)container).add(element);
            break;
         case 2:
            ((ImmutableSet.Builder)container).add(element);
            break;
         case 3:
            ((ImmutableRangeSet.Builder)container).add((Range)element);
            break;
         case 4:
            ((ImmutableSortedSet.Builder)container).add(element);
            break;
         // The EnumSet is created lazily from the first element because EnumSet.of takes its
         // element type from that value; later elements go into the same set.
         case 5:
            Enum value = (Enum)element;
            EnumSetAccumulator accumulator = (EnumSetAccumulator)container;
            AbstractCollection set = accumulator.set;
            if (set == null) {
               accumulator.set = EnumSet.of(value);
            } else {
               set.add(value);
            }
            break;
         case 6:
            ((OptionalValueHolder)container).add(element);
            break;
         case 7:
            ((SingleElementAccumulator)container).add(element);
            break;
         case 8:
            MoreCollectors.a((SingleElementAccumulator)container, element);
            break;
         // Merges a whole StatsAccumulator element into the container instead of adding one value.
         case 9:
            ((StatsAccumulator)container).addAll((StatsAccumulator)element);
            break;
         // Kind 10 and any value not listed above pass the element to Stats.a as a Number.
         default:
            Stats.a((StatsAccumulator)container, (Number)element);
      }

   }
}
