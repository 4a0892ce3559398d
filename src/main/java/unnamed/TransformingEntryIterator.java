/*
 * Iterates map entries and maps each one through transform as it is returned: kind 0 gives the
 * key, kind 1 the value, and any other kind a type-checked entry from MutableClassToInstanceMap.
 */
package unnamed;

import com.google.common.collect.MutableClassToInstanceMap;

import java.util.Iterator;
import java.util.Map;

public final class TransformingEntryIterator extends MappingIterator {
   // 0 yields keys, 1 yields values, otherwise type-checked entries
   public final int kind;

   public TransformingEntryIterator(Iterator iterator, int kind) {
      super(iterator);
      this.kind = kind;
   }

   @Override
   public final Object transform(Object entry) {
      switch (this.kind) {
         case 0:
            return ((Map.Entry)entry).getKey();
         case 1:
            return ((Map.Entry)entry).getValue();
         default:
            return MutableClassToInstanceMap.checkedEntry((Map.Entry)entry);
      }
   }
}
