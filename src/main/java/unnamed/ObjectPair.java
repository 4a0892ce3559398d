/*
 * Holds two unrelated objects in final fields; either may be null.
 */
package unnamed;

public final class ObjectPair {
    public final Object k;
    public final Object v;

    public ObjectPair(Object k, Object v) {
        this.k = k;
        this.v = v;
    }
}
