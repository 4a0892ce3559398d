/*
 * Adds one input element to a mutable result container by applying a key function and a value
 * function, in the way a collector's accumulator does. The kind given at construction decides how
 * the container argument is cast and filled: a range-map, map, list-multimap, set-multimap,
 * sorted-map or bimap builder, a Multimap, or an EnumMapAccumulator. When the kind and the
 * container type do not match, the first accept throws a ClassCastException.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Range;

import j$.util.Objects;
import j$.util.function.BiConsumer$_CC;
import j$.util.stream.Stream;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class KeyValueAccumulator implements BiConsumer {
   // selects the kind of builder or map that accept() writes into
   public final int kind;
   public final Function keyFunction;
   public final Function valueFunction;

   public KeyValueAccumulator(Function keyFunction, Function valueFunction, int kind) {
      this.kind = kind;
      this.keyFunction = keyFunction;
      this.valueFunction = valueFunction;
   }

   /**
    * Uses the default composition, so after runs with the same two arguments once this accumulator
    * returns.
    */
   public final BiConsumer andThen(BiConsumer after) {
      int kind = this.kind;
      return BiConsumer$_CC.$default$andThen(this, after);
   }

   public final void accept(Object target, Object input) {
      switch (this.kind) {
         // The key function must yield a Range here.
         case 0:
            ((ImmutableRangeMap.Builder)target).put((Range)this.keyFunction.apply(input), this.valueFunction.apply(input));
            break;
         case 1:
            // the value function yields a stream whose elements are all added under the key
            Collection values = ((Multimap)target).get(this.keyFunction.apply(input));
            Stream stream = (Stream)this.valueFunction.apply(input);
            // The multimap's get returns the live collection for the key, so adding to it stores
            // the values, and forEachOrdered keeps the stream's order.
            Objects.requireNonNull(values);
            stream.forEachOrdered(new CollectionConsumer(values, 0));
            break;
         // Both the enum key and the value are null-checked, with the input named in the message,
         // so a null throws NullPointerException before the container changes.
         case 2:
            ((EnumMapAccumulator)target).put(Preconditions.checkNotNull((Enum)this.keyFunction.apply(input), "Null key for input %s", input), Preconditions.checkNotNull(this.valueFunction.apply(input), "Null value for input %s", input));
            break;
         case 3:
            ((ImmutableMap.Builder)target).put(this.keyFunction.apply(input), this.valueFunction.apply(input));
            break;
         case 4:
            ((ImmutableListMultimap.Builder)target).put(this.keyFunction.apply(input), this.valueFunction.apply(input));
            break;
         case 5:
            ((ImmutableSetMultimap.Builder)target).put(this.keyFunction.apply(input), this.valueFunction.apply(input));
            break;
         case 6:
            ((ImmutableSortedMap.Builder)target).put(this.keyFunction.apply(input), this.valueFunction.apply(input));
            break;
         // Handled the same way as kind 2.
         case 7:
            ((EnumMapAccumulator)target).put(Preconditions.checkNotNull((Enum)this.keyFunction.apply(input), "Null key for input %s", input), Preconditions.checkNotNull(this.valueFunction.apply(input), "Null value for input %s", input));
            break;
         case 8:
            ((Multimap)target).put(this.keyFunction.apply(input), this.valueFunction.apply(input));
            break;
         // Any kind above 8, or any negative kind, ends up here and expects a bimap builder.
         default:
            ((ImmutableBiMap.Builder)target).put(this.keyFunction.apply(input), this.valueFunction.apply(input));
      }

   }
}
