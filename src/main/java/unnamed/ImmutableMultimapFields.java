/*
 * Holds two ReflectedField handles for the "map" and "size" fields of ImmutableMultimap. Both are
 * built once, by k4.a, when the class is initialised.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.k4;

public abstract class ImmutableMultimapFields {
   public static final ReflectedField mapField;
   public static final ReflectedField sizeField;

   static {
      mapField = k4.a(ImmutableMultimap.class, "map");
      sizeField = k4.a(ImmutableMultimap.class, "size");
   }
}
