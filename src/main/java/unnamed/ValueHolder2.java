/*
 * Wraps one value in a holder whose reference is fixed at construction; null is not rejected.
 */
package unnamed;

public final class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }
}
