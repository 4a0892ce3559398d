/*
 * Lazily builds and caches the three collection views of a map. Subclasses must supply the entry
 * set, while the key set and the values default to MapKeySet and ForwardingMapView wrappers over
 * this map. Each view is created on its first request, and the same instance is returned after
 * that.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractMapBase extends AbstractMap {
   /**
    * Transient, so a deserialized map starts with no cached views and rebuilds them when they are
    * first asked for.
    */
   public transient Set entrySetCache;
   public transient Set keySetCache;
   public transient Collection valuesCache;

   public abstract Set createEntrySet();

   public Set createKeySet() {
      return new MapKeySet(this);
   }

   public Collection createValues() {
      return new ForwardingMapView(this);
   }

   /**
    * Final, unlike keySet and values, so subclasses can change the entry set only through
    * createEntrySet.
    */
   public final Set entrySet() {
      Set cached = this.entrySetCache;
      Set result;
      if (cached == null) {
         result = this.createEntrySet();
         this.entrySetCache = result;
      } else {
         result = cached;
      }

      return result;
   }

   public Set keySet() {
      Set cached = this.keySetCache;
      Set result;
      if (cached == null) {
         result = this.createKeySet();
         this.keySetCache = result;
      } else {
         result = cached;
      }

      return result;
   }

   public Collection values() {
      Collection cached = this.valuesCache;
      Collection result;
      if (cached == null) {
         result = this.createValues();
         this.valuesCache = result;
      } else {
         result = cached;
      }

      return result;
   }
}
