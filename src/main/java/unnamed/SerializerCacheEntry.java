/*
 * Node in a singly linked chain of cached Jackson serializers. Each entry copies the raw class,
 * the JavaType and the typed flag out of its TypeKey, and keeps the serializer and a link to the
 * next node.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.util.TypeKey;

public final class SerializerCacheEntry {
    public final JsonSerializer   serializer;
    public final boolean          typed;
    public final Class            rawType;
    public final JavaType         type;
    public final SerializerCacheEntry next;

    public SerializerCacheEntry(SerializerCacheEntry next, TypeKey key, JsonSerializer serializer) {
        this.next = next;
        this.serializer = serializer;
        this.typed = key.isTyped();
        this.rawType = key.getRawType();
        this.type = key.getType();
    }
}
