/*
 * Turns each key and value pair from the Guava multimap base class into an output. Kind 0 yields
 * only the value, and any other kind yields an immutable entry holding both.
 */
package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;
import com.google.common.collect.Maps;

public final class EntryOrValueTransformer extends com.google.common.collect.g_2 {
    public final int kind;

    public EntryOrValueTransformer(AbstractMapBasedMultimap abstractMapBasedMultimap, int i) {
        super(abstractMapBasedMultimap);
        this.kind = i;
    }

    @Override // com.google.common.collect.g_2
    public final Object a(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return obj2;
            default:
                return Maps.immutableEntry(obj, obj2);
        }
    }
}
