/*
 * Draws the Material exposed-dropdown trailing icon from ExposedDropdownMenuDefaults, always in
 * its collapsed state because the expanded argument is fixed at false. The class holds no state,
 * so the one INSTANCE can be reused.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationTextFieldTrailingIconLambda implements Function2 {
    public static final DestinationTextFieldTrailingIconLambda INSTANCE = new DestinationTextFieldTrailingIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // A mask like 2 or 6 with a skipping composer keeps the earlier icon.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-588823462, i, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$DestinationTextFieldKt.lambda-4.<anonymous> (DestinationTextField.kt:358)");
        }
        // Because expanded is the constant false, this arrow does not turn when a menu opens. The
        // queue and sender picker arrows instead pass their current expanded value to
        // ArrowTrailingIcon.
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(false, null, composer, ExposedDropdownMenuDefaults.$stable << 6 | 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DestinationTextFieldTrailingIconLambda() {
    }
}
