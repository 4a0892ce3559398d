/*
 * Accepts a liqp TypesSupport and takes no action with it.
 */
package unnamed;

import liqp.spi.TypesSupport;

public abstract class TypesSupportInitializer {
    public static void initialize(TypesSupport typesSupport) {
    }
}
