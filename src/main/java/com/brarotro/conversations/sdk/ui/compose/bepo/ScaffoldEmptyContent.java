/*
 * Serves as an empty composable slot: a stateless Function2 of a Composer and change flags that
 * returns Unit, shared through one INSTANCE.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldEmptyContent implements Function2 {
    public static final ScaffoldEmptyContent INSTANCE = new ScaffoldEmptyContent();

    // Emits no content; only records the trace markers.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when the low two flag bits equal 2 and the Composer allows skipping.
        // For example, flags 6 give 6 & 3 = 2 and can skip, while flags 1 give 1 and run the trace
        // branch.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1184026957, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoScaffoldKt.lambda-2.<anonymous> (BepoScaffold.kt:24)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
