/*
 * Supplies read-only value views of two maps that must be Guava BiMaps, and a per-key set built
 * over the inverse of the right map.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapViews extends ShowMacroContinuation {
    @Override // unnamed.ShowMacroContinuation
    public final Set rightValues() {
        // The casts throw ClassCastException if the constructor received maps that are not BiMaps.
        return Collections.unmodifiableSet(((BiMap) this.rightMap).values());
    }

    @Override // unnamed.ShowMacroContinuation
    public final Set leftValues() {
        return Collections.unmodifiableSet(((BiMap) this.leftMap).values());
    }

    @Override // unnamed.ShowMacroContinuation
    public final Set viewFor(Object obj) {
        // Inverting the right map lets the set look entries up by value.
        return new InverseLookupSet(((BiMap) this.rightMap).inverse(), obj);
    }

    public BiMapViews(Map map, Map map2, int i) {
        super(map, map2, i);
    }
}
