/*
 * Minimal supplier of a single result object, taking no arguments and declaring no checked
 * exceptions.
 */
package unnamed;

public interface ResultSupplier {
    Object get();
}
