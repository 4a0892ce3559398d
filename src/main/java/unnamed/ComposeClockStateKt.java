/*
 * Default-argument bridge for setStateParameters: it rejects a non-null trailing argument, drops
 * the parameters when the mask marks them omitted, then forwards to the clock.
 */
package unnamed;

import androidx.compose.ui.tooling.animation.clock.ComposeAnimationClock;

public abstract class ComposeClockStateKt {
    public static void setStateParametersDefault(ComposeAnimationClock clock, Object state, Object parameters, int mask, Object ignore) {
        // A non-null final argument signals a super call, which this bridge refuses.
        if (ignore != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStateParameters");
        }
        // Bit 2 of the mask means the parameters argument was omitted
        if ((mask & 2) != 0) {
            // For example, a mask of 3 has bit 2 set, so any passed parameters become null.
            parameters = null;
        }
        clock.setStateParameters(state, parameters);
    }
}
