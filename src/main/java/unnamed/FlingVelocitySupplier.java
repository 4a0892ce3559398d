/*
 * Supplies a boxed fling velocity from a ViewConfiguration, scaled for the display. The int passed
 * to the constructor picks which one: 0 gives the maximum fling velocity, and any other value
 * gives the minimum.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    public final int mode;
    public final ViewConfiguration viewConfiguration;

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, int i) {
        this.mode = i;
        this.viewConfiguration = viewConfiguration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return Integer.valueOf(this.viewConfiguration.getScaledMaximumFlingVelocity());
            default:
                // Every mode except 0 falls through to this branch, so 1, 5 or -1 all give the
                // minimum velocity.
                return Integer.valueOf(this.viewConfiguration.getScaledMinimumFlingVelocity());
        }
    }
}
