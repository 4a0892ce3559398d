/*
 * Static helpers that forward get, removeAll and replaceValues on a ListMultimap to its get_2,
 * removeAll_2 and replaceValues_2 methods, returning their results directly.
 */
package unnamed;

import com.google.common.collect.ListMultimap;

import java.util.Collection;

public abstract class ListMultimapMethods {
  public static Collection getValues(ListMultimap multimap, Object key) {
    return multimap.get_2(key);
  }

  public static Collection removeAllValues(ListMultimap multimap, Object key) {
    return multimap.removeAll_2(key);
  }

  public static Collection replaceAllValues(
      ListMultimap multimap, Object key, Iterable values) {
    return multimap.replaceValues_2(key, values);
  }
}
