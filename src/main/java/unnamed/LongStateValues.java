/*
 * Static helpers that read a Compose LongState; getLongValue reads through the boxed Long and
 * unboxes it, so both getters give the same number.
 */
package unnamed;

import androidx.compose.runtime.LongState;

public abstract class LongStateValues {
    public static Long getLongValueBoxed(LongState receiver) {
        return receiver.getLongValue();
    }

    public static long getLongValue(LongState receiver) {
        return LongStateValues.getLongValueBoxed(receiver);
    }

    public static Object getValueBoxed(LongState receiver) {
        return receiver.getValue();
    }
}
