/*
 * A forwarding set over a backing set whose kind switches behaviour per method. Kind 0 makes
 * membership checks and removal tolerant of null and mismatched types, kind 1 rejects additions,
 * and kind 2 maps elements through IndexedFunction(4) on iteration and array conversion. Every
 * other method and kind forwards to the backing set.
 */
package unnamed;

import com.google.common.collect.Collections2;
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Iterators;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ModalForwardingSet extends ForwardingSet {
   public final int kind;
   public final Set backing;

   public ModalForwardingSet(Set set, int i) {
      this.kind = i;
      this.backing = set;
   }

   @Override
   public boolean add(Object element) {
      switch (this.kind) {
         case 1:
            throw new UnsupportedOperationException();
         default:
            return super.add(element);
      }
   }

   @Override
   public boolean addAll(Collection collection) {
      switch (this.kind) {
         case 1:
            throw new UnsupportedOperationException();
         default:
            return super.addAll(collection);
      }
   }

   @Override
   public boolean contains(Object object) {
      switch (this.kind) {
         case 0:
            // Null is answered false up front. safeContains also returns false instead of throwing
            // when the backing set rejects the object's type.
            return object != null && Collections2.safeContains(this.backing, object);
         default:
            return super.contains(object);
      }
   }

   @Override
   public boolean containsAll(Collection collection) {
      switch (this.kind) {
         case 0:
            // The standard helper checks each element through this set's contains, so the null and
            // type handling above applies to every element.
            return this.standardContainsAll(collection);
         default:
            return super.containsAll(collection);
      }
   }

   @Override
   public Iterator iterator() {
      switch (this.kind) {
         case 2:
            // Only iteration is transformed; contains and remove still see the untransformed
            // backing elements.
            return Iterators.transform(super.iterator(), new IndexedFunction(4));
         default:
            return super.iterator();
      }
   }

   @Override
   public boolean remove(Object object) {
      switch (this.kind) {
         case 0:
            return object != null && Collections2.safeRemove(this.backing, object);
         default:
            return super.remove(object);
      }
   }

   @Override
   public boolean removeAll(Collection collection) {
      switch (this.kind) {
         case 0:
            return this.standardRemoveAll(collection);
         default:
            return super.removeAll(collection);
      }
   }

   @Override
   public Object[] toArray() {
      switch (this.kind) {
         case 2:
            // The standard helpers build the array from this set's iterator, so arrays hold the
            // transformed elements as well.
            return this.standardToArray();
         default:
            return super.toArray();
      }
   }

   @Override
   public Object[] toArray(Object[] array) {
      switch (this.kind) {
         case 2:
            return this.standardToArray(array);
         default:
            return super.toArray(array);
      }
   }

   @Override
   public final Set delegate() {
      // Every branch returns the same backing set, so the kinds differ only in the overrides
      // above.
      switch (this.kind) {
         case 0:
            return this.backing;
         case 1:
            return this.backing;
         default:
            return this.backing;
      }
   }
}
