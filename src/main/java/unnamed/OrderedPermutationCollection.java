/*
 * A collection of all distinct orderings of the input's elements under a comparator, produced
 * lazily by OrderedPermutationIterator from a sorted copy. The constructor counts the orderings
 * once as a product of binomial coefficients over runs of equal elements, capped at
 * Integer.MAX_VALUE.
 */
package unnamed;

import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.math.IntMath;

import java.util.AbstractCollection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class OrderedPermutationCollection extends AbstractCollection {
   public final ImmutableList elements;
   public final Comparator comparator;
   public final int size;

   public OrderedPermutationCollection(Iterable input, Comparator comparator) {
      this.elements = ImmutableList.sortedCopyOf(comparator, input);
      this.comparator = comparator;
      int size = 1;
      int count = 1;
      int r = 1;

      int s;
      // r is the length of the current run of equal elements, and when a run ends, size is
      // multiplied by binomial(count, r). For [a, a, b], the run of two a's gives binomial(2, 2) =
      // 1 and the final b gives binomial(3, 1) = 3, so size is 3.
      while (true) {
         if (count >= this.elements.size()) {
            s = IntMath.saturatedMultiply(size, IntMath.binomial(count, r));
            break;
         }

         if (comparator.compare(this.elements.get(count - 1), this.elements.get(count)) < 0) {
            size = IntMath.saturatedMultiply(size, IntMath.binomial(count, r));
            s = Integer.MAX_VALUE;
            // Once the product saturates, further factors cannot lower it, so the loop stops with
            // Integer.MAX_VALUE.
            if (size == Integer.MAX_VALUE) {
               break;
            }

            r = 0;
         }

         count++;
         r++;
      }

      this.size = s;
   }

   @Override
   public final boolean contains(Object o) {
      if (o instanceof List) {
         List list = (List)o;
         return Collections2.isPermutation(this.elements, list);
      } else {
         return false;
      }
   }

   @Override
   public final boolean isEmpty() {
      // Even empty input has one ordering, the empty list, and the constructor gives size 1 for
      // it.
      return false;
   }

   @Override
   public final Iterator iterator() {
      return new OrderedPermutationIterator(this.elements, this.comparator);
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final String toString() {
      String elementsStr = String.valueOf(this.elements);
      return ComposeHelpers.concatFour(elementsStr.length() + 30, "orderedPermutationCollection(", elementsStr, ")");
   }
}
