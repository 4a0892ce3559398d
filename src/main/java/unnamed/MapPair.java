/*
 * Pairs an insertion-ordered map with an ImmutableMap. The constructor stores both references as
 * given.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapPair {
   public final Map entries;
   public final ImmutableMap index;

   public MapPair(LinkedHashMap entries, ImmutableMap index) {
      this.entries = entries;
      this.index = index;
   }
}
