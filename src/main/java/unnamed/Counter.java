/*
 * Holds one mutable int count starting at zero, with no synchronization.
 */
package unnamed;

public final class Counter {
    public int count = 0;

    public Counter() {
    }
}
