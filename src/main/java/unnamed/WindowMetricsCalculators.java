/*
 * Offers static wrappers around WindowMetricsCalculator.Companion_2 for getting the calculator,
 * installing a decorator and resetting it. Each wrapper makes one call on that companion.
 */
package unnamed;

import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

public abstract class WindowMetricsCalculators {
    static {
        WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion_2;
    }

    public static WindowMetricsCalculator getCalculator() {
        return WindowMetricsCalculator.Companion_2.getOrCreate();
    }

    public static void overrideDecorator(WindowMetricsCalculatorDecorator windowMetricsCalculatorDecorator) {
        WindowMetricsCalculator.Companion_2.overrideDecorator(windowMetricsCalculatorDecorator);
    }

    public static void resetCalculator() {
        WindowMetricsCalculator.Companion_2.reset();
    }
}
