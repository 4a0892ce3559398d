/*
 * Declares a keyed store whose keys, values, entries and per-key values come back as Sets. It also
 * offers put, get-or-create, put-if-absent and remove operations.
 */
package unnamed;

import java.util.Set;

public interface SetBasedStore {
    Set clearedSet();

    Set snapshotSet();

    Set keySet();

    Set valueSet();

    Set entrySet();

    Set valuesFor(Object key);

    Object getFirst(Object key);

    Set asSet();

    void putValue(Object key, Object value);

    Object getOrCreate(Object key, boolean flag);

    void putIfAbsentFlag(Object key, Object value, boolean flag);

    Object removeValue(Object key);
}
