/*
 * Presents a live view of a backing collection restricted to the elements that satisfy a
 * predicate. Reads such as size, isEmpty, iteration and contains test the backing collection on
 * every call, so their results follow later changes to it. Writes go straight to the backing
 * collection: an addition throws IllegalArgumentException when an element fails the predicate, and
 * a removal affects only matching elements. The j$ desugared-library types bridge streams and
 * spliterators between the platform and the backported interfaces.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import j$.lang.Iterable$_EL;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Collection$_EL;
import j$.util.Objects;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.stream.Stream;

public class FilteredCollection extends AbstractCollection implements Collection {
   public final java.util.Collection unfiltered;
   public final Predicate predicate;

   public FilteredCollection(java.util.Collection unfiltered, Predicate predicate) {
      this.unfiltered = unfiltered;
      this.predicate = predicate;
   }

   public final boolean add(Object element) {
      // Checks the predicate before touching the backing collection, so a rejected add leaves it
      // unchanged.
      Preconditions.checkArgument(this.predicate.apply(element));
      return this.unfiltered.add(element);
   }

   public final boolean addAll(java.util.Collection elements) {
      Iterator iterator = elements.iterator();

      // Every element is checked before any is added, so one failing element aborts the whole call
      // with nothing added.
      while(iterator.hasNext()) {
         Preconditions.checkArgument(this.predicate.apply(iterator.next()));
      }

      return this.unfiltered.addAll(elements);
   }

   public final void clear() {
      // Removes only the backing elements that satisfy the predicate; elements outside the view
      // remain.
      Iterables.removeIf(this.unfiltered, this.predicate);
   }

   public final boolean contains(Object element) {
      // safeContains makes a null or a type the backing collection rejects yield false instead of
      // an exception; the predicate then hides backing elements outside the view.
      return Collections2.safeContains(this.unfiltered, element) ? this.predicate.apply(element) : false;
   }

   public final boolean containsAll(java.util.Collection elements) {
      return Collections2.containsAllImpl(this, elements);
   }

   public final void forEach(Consumer action) {
      Preconditions.checkNotNull(action);
      ForwardingConsumer forwarding = new ForwardingConsumer(this, action, 2);
      Iterable$_EL.forEach(this.unfiltered, forwarding);
   }

   public final boolean isEmpty() {
      // Empty when no backing element matches; the scan stops at the first match.
      return !Iterables.any(this.unfiltered, this.predicate);
   }

   public final Iterator iterator() {
      return Iterators.filter(this.unfiltered.iterator(), this.predicate);
   }

   public final Stream parallelStream() {
      j$.util.stream.Stream stream = Collection$_CC.$default$parallelStream(this);
      return Stream$Wrapper.convert(stream);
   }

   public final boolean remove(Object element) {
      // Goes through contains first, so an equal backing element that fails the predicate is never
      // removed.
      return this.contains(element) && this.unfiltered.remove(element);
   }

   public final boolean removeAll(java.util.Collection elements) {
      Objects.requireNonNull(elements);
      // removeAll and retainAll both funnel into removeIf with a membership test built over the
      // argument.
      return this.removeIf(new MembershipPredicate(elements, 0));
   }

   public final boolean removeIf(java.util.function.Predicate filter) {
      Preconditions.checkNotNull(filter);
      PredicateWrapper wrapper = new PredicateWrapper(this, filter, 0);
      return Collection$_EL.removeIf(this.unfiltered, wrapper);
   }

   public final boolean retainAll(java.util.Collection elements) {
      return this.removeIf(new MembershipPredicate(elements, 1));
   }

   public final int size() {
      // Counts with a full pass over the backing collection: a backing set of 1,000 elements with
      // 3 matches costs 1,000 predicate calls and returns 3.
      int count = 0;

      Iterator iterator = this.unfiltered.iterator();
      while(iterator.hasNext()) {
         if (this.predicate.apply(iterator.next())) {
            count++;
         }
      }

      return count;
   }

   public final Spliterator spliterator() {
      return Spliterator$Wrapper.convert(this.spliterator_2());
   }

   public final Stream stream() {
      j$.util.stream.Stream stream = Collection$_CC.$default$stream(this);
      return Stream$Wrapper.convert(stream);
   }

   public final Object[] toArray(IntFunction generator) {
      return Collection$_CC.$default$toArray(this, generator);
   }

   @Override
   public final j$.util.stream.Stream parallelStream_2() {
      return Collection$_CC.$default$parallelStream(this);
   }

   @Override
   public final j$.util.Spliterator spliterator_2() {
      // Filters the backing spliterator lazily instead of copying the matching elements.
      j$.util.Spliterator source = Collection$_EL.spliterator(this.unfiltered);
      Preconditions.checkNotNull(source);
      Predicate predicate = this.predicate;
      Preconditions.checkNotNull(predicate);
      return new FilteringSpliterator(source, predicate);
   }

   @Override
   public final j$.util.stream.Stream stream_2() {
      return Collection$_CC.$default$stream(this);
   }

   public final Object[] toArray() {
      // Copies the matching elements into a list first, because the view's size is known only
      // after a full scan.
      return Lists.newArrayList(this.iterator()).toArray();
   }

   public final Object[] toArray(Object[] array) {
      return Lists.newArrayList(this.iterator()).toArray(array);
   }
}
