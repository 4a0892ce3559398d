/*
 * Declares a contract for reading an int state and resetting it.
 */
package unnamed;

public interface StateHolder {
    int getState();

    void reset();
}
