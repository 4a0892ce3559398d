/*
 * Renders the scaffold's snackbar slot from an optional snackbar host state given at construction.
 * When composed, it shows a BepoSnackbarHost for that state, and a null state yields an empty
 * slot. The same low-two-bit check on the change flags lets the Composer skip the whole body when
 * it is skipping.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldSnackbarContent implements Function2 {
    /**
     * Set once at construction and read on every composition; it may be null.
     */
    public final BepoSnackbarHostState snackbarHostState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(678850324, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoScaffold.<anonymous> (BepoScaffold.kt:26)");
            }
            BepoSnackbarHostState bepoSnackbarHostState = this.snackbarHostState;
            if (bepoSnackbarHostState != null) {
                BepoSnackbarHostKt.BepoSnackbarHost(bepoSnackbarHostState, null, false, null, composer, 0, 14);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public ScaffoldSnackbarContent(BepoSnackbarHostState bepoSnackbarHostState) {
        this.snackbarHostState = bepoSnackbarHostState;
    }
}
