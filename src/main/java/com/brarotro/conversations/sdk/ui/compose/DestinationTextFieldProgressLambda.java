/*
 * Draws a small indeterminate circular progress indicator, 24 dp square with a 2 dp stroke. It
 * reads no colors from BepoTheme itself, and like the icon lambdas it is a stateless shared
 * INSTANCE.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationTextFieldProgressLambda implements Function2 {
    public static final DestinationTextFieldProgressLambda INSTANCE = new DestinationTextFieldProgressLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            // For example, a mask of 2 with a skipping composer keeps the running indicator as it
            // is.
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1019876196, i, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$DestinationTextFieldKt.lambda-2.<anonymous> (DestinationTextField.kt:350)");
        }
        // size_3ABfNKs sets both width and height to 24 dp, and the second Dp is the stroke width.
        // At 24 dp, a 2 dp stroke is one twelfth of the width, so changing one without the other
        // changes how heavy the ring looks.
        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), 0L, Dp.constructor_impl(2), 0L, 0, composer, 390, 26);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DestinationTextFieldProgressLambda() {
    }
}
