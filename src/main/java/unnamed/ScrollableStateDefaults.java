/*
 * Static helpers for ScrollableState. Four methods give fixed canScroll answers, and four more
 * forward to them. The last method runs a scroll, filling in the default priority from a bit mask.
 * None of the answer methods read the state they are given.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class ScrollableStateDefaults {
    public static boolean alwaysCanScrollForward(final ScrollableState scrollableState) {
        return true;
    }

    public static boolean alwaysCanScrollBackward(final ScrollableState scrollableState) {
        return true;
    }

    public static boolean neverCanScrollForward(final ScrollableState scrollableState) {
        return false;
    }

    public static boolean neverCanScrollBackward(final ScrollableState scrollableState) {
        return false;
    }

    /**
     * Forwards to alwaysCanScrollForward, so it always returns true, whatever the state.
     */
    public static boolean delegateCanScrollForward(final ScrollableState scrollableState) {
        return alwaysCanScrollForward(scrollableState);
    }

    public static boolean delegateCanScrollBackward(final ScrollableState scrollableState) {
        return alwaysCanScrollBackward(scrollableState);
    }

    /**
     * Forwards to neverCanScrollForward, so it always returns false.
     */
    public static boolean delegateNeverCanScrollForward(final ScrollableState scrollableState) {
        return neverCanScrollForward(scrollableState);
    }

    public static boolean delegateNeverCanScrollBackward(final ScrollableState scrollableState) {
        return neverCanScrollBackward(scrollableState);
    }

    // Bit 0 of mask selects the default priority.
    public static Object scrollWithDefaults(final ScrollableState scrollableState, MutatePriority default_priority, final Function2 function2, Continuation continuation, final int mask, final Object marker) {
        // A non-null marker means a super call with defaults, which is refused.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        }
        // With mask 1, the given priority is replaced by MutatePriority.Default; with mask 0, the
        // caller's priority is used as passed.
        if ((mask & 0x1) != 0x0) {
            default_priority = MutatePriority.Default;
        }
        return scrollableState.scroll(default_priority, function2, continuation);
    }
}
