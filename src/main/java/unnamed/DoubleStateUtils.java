/*
 * Static helpers that read a Compose DoubleState either as a double or through its generic
 * getValue.
 */
package unnamed;

import androidx.compose.runtime.DoubleState;

public abstract class DoubleStateUtils {
    public static Double getBoxedDouble(DoubleState doubleState) {
        return doubleState.getDoubleValue();
    }

    public static Object getValueObject(DoubleState doubleState) {
        return doubleState.getValue();
    }

    public static double getPrimitiveDouble(DoubleState doubleState) {
        // The boxed Double from getBoxedDouble is auto-unboxed here to give the primitive.
        return getBoxedDouble(doubleState);
    }
}
