/*
 * Exposes a cache map's keys as a set whose membership checks and removals go straight to that
 * map, iterating with a CacheKeyIterator.
 */
package unnamed;

import java.util.Iterator;

public final class CacheKeySet extends AbstractKeySet {

  public final com.google.common.cache.k backingMap;

  public CacheKeySet(com.google.common.cache.k backingMap) {
    super(backingMap);
    this.backingMap = backingMap;
  }

  @Override
  public boolean contains(Object o) {
    return backingMap.containsKey(o);
  }

  @Override
  public boolean remove(Object o) {
    // A key counts as removed only when the map hands back a non-null previous value.
    return backingMap.remove(o) != null;
  }


  @Override
  public Iterator iterator() {
    return new CacheKeyIterator(backingMap, 1);
  }
}
