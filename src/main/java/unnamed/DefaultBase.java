/*
 * Concrete, final subclass of Base that adds nothing of its own.
 */
package unnamed;

public final class DefaultBase extends Base {
}
