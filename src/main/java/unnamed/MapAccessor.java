/*
 * Declares keyed get, put, remove, evict and replace operations along with entry, key and value
 * set views and a per-key iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public interface MapAccessor {

    Set entrySet();

    Set keySet();

    Set values();

    Object get(Object key);

    Object remove(Object key);

    void evict(Object key);

    Iterator iteratorFor(Object key);

    Object put(Object key, Object value);

    void replace(Object key, Object value);

}
