/*
 * Gives each thread its own value, created by the supplier the first time that thread reads this
 * ThreadLocal.
 */
package unnamed;

import java.util.function.Supplier;

public final class SuppliedThreadLocal extends ThreadLocal {
    public final Supplier supplier;

    public SuppliedThreadLocal(ValueSupplier valueSupplier) {
        this.supplier = valueSupplier;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // ThreadLocal calls this once per thread, on its first get when no value has been set, and
        // again after a remove.
        return this.supplier.get();
    }
}
