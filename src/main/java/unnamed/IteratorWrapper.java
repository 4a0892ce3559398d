/*
 * Adapts iterators in one of three ways, set by the constructor used: mapping each element through
 * a converter, cycling endlessly over an iterable, or wrapping map entries. All modes share the
 * current iterator field. Cycling replaces it whenever it runs out, while the other modes keep the
 * iterator they were given.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

// Iterator with three modes: converting (0), cycling (1) and entry-wrapping (2).
public final class IteratorWrapper implements Iterator {
   /**
    * In cycling mode this is replaced each time it is exhausted, so remove acts on the latest
    * pass.
    */
   public Iterator current;
   public final Object source;
   public final int kind;

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         return this.current.hasNext();
      case 1:
         return this.current.hasNext() || ((Iterable)this.source).iterator().hasNext();
      default:
         return this.current.hasNext();
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0:
         return ((Converter)((IterableAdapter)this.source).converter).convert(this.current.next());
      case 1:
         // When a pass ends, a fresh iterator is taken. If even that one is empty, the iterable
         // has no elements, so NoSuchElementException is thrown instead of looping forever.
         if (!this.current.hasNext()) {
            this.current = ((Iterable)this.source).iterator();
            if (!this.current.hasNext()) {
               throw new NoSuchElementException();
            }
         }

         return this.current.next();
      default:
         Map.Entry entry = (Map.Entry)this.current.next();
         ((com.google.common.collect.e5)this.source).getClass();
         return new MapEntryWrapper(entry, 2);
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         this.current.remove();
         break;
      case 1:
         this.current.remove();
         break;
      default:
         this.current.remove();
         ((com.google.common.collect.e5)this.source).d();
      }

   }

   public IteratorWrapper(Iterable iterable) {
      this.kind = 1;
      this.source = iterable;
      // Starting with an empty iterator makes the first next() open the first pass over the
      // iterable.
      this.current = Iterators.emptyModifiableIterator();
   }

   public IteratorWrapper(IterableAdapter adapter) {
      this.kind = 0;
      this.source = adapter;
      this.current = ((Iterable)adapter.iterable).iterator();
   }

   public IteratorWrapper(com.google.common.collect.e5 map, Iterator entries) {
      this.kind = 2;
      this.source = map;
      this.current = entries;
   }
}
