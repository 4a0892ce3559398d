/*
 * Presents a jsoup Attributes object as a String map whose writes go to data- attributes. put
 * turns the key into its data- form with Attributes.dataKey, so put("id", "7") stores attribute
 * "data-id" and returns the previous value of "data-id", or null when it was absent. Reads go
 * through the view that entrySet builds.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import org.jsoup.nodes.Attributes;

public final class AttributesMap extends AbstractMap<String, String> {
    public final Attributes attributes;

    public AttributesMap(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<String, String>> entrySet() {
        // A new view object is created on every call; it is given this map and the selector 2.
        return new EntrySetView(this, 2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final String put(String str, String str2) {
        String prefixedKey = Attributes.dataKey(str);
        String str3 = null;
        if (this.attributes.hasKey(prefixedKey)) {
            str3 = this.attributes.get(prefixedKey);
        }
        this.attributes.put(prefixedKey, str2);
        return str3;
    }
}
