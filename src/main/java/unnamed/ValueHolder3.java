/*
 * Mutable box for a single object reference, which starts out null.
 */
package unnamed;

public final class ValueHolder3 {
    public Object value;
}
