/*
 * Static shims over a Compose MutableDoubleState that give both primitive-double and boxed access;
 * getDouble and assignDouble only route through boxedDoubleValue and setDouble.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;

public abstract class MutableDoubleStateUtil {
    public static Double boxedDoubleValue(MutableDoubleState mutableDoubleState) {
        // Autoboxes the primitive reading; getDouble unboxes it again.
        return mutableDoubleState.getDoubleValue();
    }

    public static Object value(MutableDoubleState mutableDoubleState) {
        return mutableDoubleState.getValue();
    }

    public static void setDouble(MutableDoubleState mutableDoubleState, double d) {
        mutableDoubleState.setDoubleValue(d);
    }

    public static void setValueFromNumber(MutableDoubleState mutableDoubleState, Object value) {
        // Accepts any Number, e.g. an Integer 3 becomes 3.0; a non-Number throws
        // ClassCastException, and null throws NullPointerException.
        mutableDoubleState.setValue(((Number) value).doubleValue());
    }

    public static double getDouble(MutableDoubleState mutableDoubleState) {
        return boxedDoubleValue(mutableDoubleState);
    }

    public static void assignDouble(MutableDoubleState mutableDoubleState, double d) {
        setDouble(mutableDoubleState, d);
    }
}
