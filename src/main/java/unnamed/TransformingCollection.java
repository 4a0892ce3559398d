/*
 * Presents a collection view whose elements are the delegate's elements passed through a function
 * each time they are read. Size, emptiness and clear forward to the delegate; iteration,
 * spliterators and streams apply the function as elements are reached. Methods ending in _2 return
 * j$ stream and spliterator types, and the unsuffixed versions convert those to java.util types.
 * add is not overridden, so AbstractCollection refuses it.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

import j$.lang.Iterable$_EL;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Collection$_EL;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class TransformingCollection extends AbstractCollection implements Collection {
  public final java.util.Collection delegate;
  public final Function function;

  public TransformingCollection(java.util.Collection delegate, Function function) {
    // A null delegate or function is rejected at construction.
    this.delegate = Preconditions.checkNotNull(delegate);
    this.function = Preconditions.checkNotNull(function);
  }

  public void clear() {
    delegate.clear();
  }

  @Override
  public void forEach(Consumer action) {
    // Checked before iterating so a null action fails even on an empty delegate.
    Preconditions.checkNotNull(action);
    Iterable$_EL.forEach(delegate, new ForwardingConsumer(this, action,3));
  }

  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public Iterator iterator() {
    // Each call to next applies the function once to the delegate's next element.
    return Iterators.transform(delegate.iterator(), function);
  }

  @Override
  public Stream parallelStream() {
    return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
  }

  @Override
  public boolean removeIf(Predicate filter) {
    Preconditions.checkNotNull(filter);
    PredicateWrapper wrapper =
        new PredicateWrapper(this, filter, 1);
    // Removal happens on the delegate itself, through the wrapped filter.
    return Collection$_EL.removeIf(delegate, wrapper);
  }

  public int size() {
    return delegate.size();
  }

  @Override
  public Spliterator spliterator() {
    // Built on spliterator_2 so both spliterator flavors share one transforming implementation.
    return Spliterator$Wrapper.convert(spliterator_2());
  }

  @Override
  public Stream stream() {
    return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
  }

  @Override
  public Object[] toArray(IntFunction generator) {
    return Collection$_CC.$default$toArray(this, generator);
  }

  @Override
  public j$.util.stream.Stream parallelStream_2() {
    return Collection$_CC.$default$parallelStream(this);
  }

  @Override
  public j$.util.Spliterator spliterator_2() {
    // Transforms the delegate's own spliterator, so splitting and size estimates follow the
    // delegate.
    return StreamUtils.transformSpliterator(Collection$_EL.spliterator(delegate), function);
  }

  @Override
  public j$.util.stream.Stream stream_2() {
    return Collection$_CC.$default$stream(this);
  }
}
