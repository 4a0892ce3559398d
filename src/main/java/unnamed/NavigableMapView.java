/*
 * Presents the wrapped NavigableMapImpl in reverse order: entries come from its descending
 * iterator, and forward() returns the wrapped map itself as the opposite view.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;

public final class NavigableMapView extends AbstractNavigableMapView
{
   public final NavigableMapImpl map;

   public NavigableMapView( NavigableMapImpl map )
   {
      super();
      this.map = map;
   }

   @Override
   public final Iterator entryIterator()
   {
      return this.map.descendingEntryIterator();
   }

   @Override
   public final NavigableMap forward()
   {
      return this.map;
   }
}
