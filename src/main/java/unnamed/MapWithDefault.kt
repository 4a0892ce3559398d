/*
 * Wraps a MutableMap and delegates every map operation to it. getOrImplicitDefault calls default
 * only for keys that are absent, so a key stored with a null value returns null. equals, hashCode
 * and toString all defer to the wrapped map.
 */
package unnamed

class DefaultingMutableMap<K, V>(override val map: MutableMap<K, V>, val default: (K) -> V) : MapWithDefault<K, V>, MutableMap<K, V> by map {
    override fun getOrImplicitDefault(key: K): V {
        @Suppress("UNCHECKED_CAST")
        val value = map[key]
        return if (value == null && key !in map) default(key) else value as V
    }

    override fun get(key: K) = map[key]

    override fun equals(other: Any?): Boolean = map.equals(other)
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()
}
