/*
 * Map entry bound to cache k: getKey and getValue return the stored fields, while setValue writes
 * the new value through k.put and then updates the local copy, so the entry and the cache stay in
 * step.
 */
package unnamed;

import java.util.Map;

public final class CacheEntry implements Map.Entry {
    public final com.google.common.cache.k cache;
    public final Object key;
    public Object value;

    public CacheEntry(com.google.common.cache.k cache, Object key, Object value) {
        this.cache = cache;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        // Key and value must be non-null here and in hashCode, because both are dereferenced
        // directly; any Map.Entry with equal key and value counts as equal.
        return this.key.equals(entry.getKey()) && this.value.equals(entry.getValue());
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        // The returned value is whatever k.put gives back for this key, not the previous local
        // field.
        Object old = this.cache.put(this.key, newValue);
        this.value = newValue;
        return old;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        int length = valueOf.length();
        // The first argument is the exact length of the joined "key=value" text: key "ab" and
        // value "c" give 2 + 1 + 1 = 4.
        return StringHelper.concat(length + 1 + valueOf2.length(), valueOf, "=", valueOf2);
    }
}
