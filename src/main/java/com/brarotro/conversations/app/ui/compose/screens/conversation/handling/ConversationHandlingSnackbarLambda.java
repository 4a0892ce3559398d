/*
 * Composable block that shows the conversation handling screen's snackbar host, bound to the
 * BepoSnackbarHostState held by this object. When the changed flags allow it and the composer is
 * skipping, nothing is emitted. Otherwise the host is emitted, with trace events around it only
 * while tracing runs.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable snackbar host of the conversation handling screen.
 */
public final class ConversationHandlingSnackbarLambda implements Function2 {

    public final BepoSnackbarHostState snackbarHostState;

    public ConversationHandlingSnackbarLambda(BepoSnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // For example, changed 2 gives 2 & 3 = 2, so a skipping composer jumps to the group end.
        // Changed 0 gives 0, and the host is emitted again.
        if ((i & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1580540639,
                        i,
                        -1,
                        "com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContent.<anonymous> (ConversationHandlingScreen.kt:152)"
                );
            }
            // Only the host state is supplied; the other positions carry null or false along with
            // the trailing flag values, leaving their handling to the host.
            BepoSnackbarHostKt.BepoSnackbarHost(
                    snackbarHostState,
                    null,
                    false,
                    null,
                    composer,
                    0,
                    14
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
