/*
 * Raw Supplier subtype that adds no methods of its own.
 */
package unnamed;

import com.google.common.base.Supplier;

public interface TableBuilderSupplier extends Supplier {}
