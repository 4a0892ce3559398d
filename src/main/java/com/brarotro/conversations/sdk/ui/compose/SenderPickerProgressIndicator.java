/*
 * Draws a small circular progress indicator as a stateless composable body, shared through
 * INSTANCE. It uses the same skip-or-emit structure and optional tracing as the other singleton
 * bodies in this package.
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

/* compiled from: SenderPicker.kt */
public final class SenderPickerProgressIndicator implements Function2 {
    public static final SenderPickerProgressIndicator INSTANCE = new SenderPickerProgressIndicator();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed are 2 and the composer allows
        // skipping. In that case the indicator from the previous pass stays on screen.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2019822956, changed, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$SenderPickerKt.lambda-2.<anonymous> (SenderPicker.kt:142)");
            }
            // The modifier fixes the indicator at 24 dp square, and the stroke is 2 dp wide. The
            // two colour slots are passed as 0L and the cap slot as 0, so none of them is chosen
            // here.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), 0L, Dp.constructor_impl(2), 0L, 0, composer, 390, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Closes the skipped group, keeping the composer's slot table aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
