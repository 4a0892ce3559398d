/*
 * Composable slot that shows the Bepo snackbar host for the email search screen, bound to the
 * BepoSnackbarHostState given at construction. When the low two bits of the change flags equal 2
 * and the composer may skip, it skips instead of drawing.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSnackbarContent implements Function2 {
    public final BepoSnackbarHostState $snackbarHostState;
    public SearchSnackbarContent(BepoSnackbarHostState bepoSnackbarHostState) {
        this.$snackbarHostState = bepoSnackbarHostState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(31986962, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContent.<anonymous> (SearchEmailsScreen.kt:154)");
            }
            // The host state captured at construction is passed unchanged on every composition.
            // The remaining arguments are null or false.
            BepoSnackbarHostKt.BepoSnackbarHost(this.$snackbarHostState, null, false, null, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
