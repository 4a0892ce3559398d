/*
 * Keeps a toast's message, type and two slot lambdas. When Compose invokes it, these are passed to
 * BepoToastKt.BepoToastContent together with a PaddingValues that is built again on every run. The
 * action and dismiss slots go through unchanged, so their composables are drawn inside
 * BepoToastContent and not in this class.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Toast body: the toast content with 12dp padding on all sides.
public final class BepoToastLambda implements Function2 {
    public final String message;
    public final ToastType type;
    public final Function2 actionSlot;
    public final Function2 dismissSlot;

    /**
     * Nothing is checked here; all four values reach BepoToastContent exactly as they were given.
     */
    public BepoToastLambda(String message, ToastType type, Function2 actionSlot, Function2 dismissSlot) {
        this.message = message;
        this.type = type;
        this.actionSlot = actionSlot;
        this.dismissSlot = dismissSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // Recomposition is skipped only when the low two bits of the flags equal 2 and the
        // composer may skip.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1408859723, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoToast.<anonymous> (BepoToast.kt:78)");
            // Dp.constructor_impl wraps the plain number as a Dp, and the one-argument
            // PaddingValues then uses that value for every edge.
            PaddingValues paddingValue = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(12));
            BepoToastKt.BepoToastContent(message, type, paddingValue, actionSlot, dismissSlot, composer, 0x180, 0);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
