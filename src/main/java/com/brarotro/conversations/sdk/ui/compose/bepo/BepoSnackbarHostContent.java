/*
 * Builds a Material3 SnackbarHost for the given host state. It takes the wrapped
 * SnackbarHostState, pads the supplied modifier for the on-screen keyboard, and renders each
 * snackbar through a remembered composable lambda built from the same state and the caller's
 * content function. The three fields are set once by the constructor and only read afterwards.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BepoSnackbarHostContent implements Function2 {
    public final BepoSnackbarHostState state;
    public final Modifier modifier;
    public final Function3 content;

    public BepoSnackbarHostContent(BepoSnackbarHostState bepoSnackbarHostState, Modifier modifier, Function3 function3) {
        this.state = bepoSnackbarHostState;
        this.modifier = modifier;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The skip check comes first, so a skipping composer with flag bits equal to 2 never
        // rebuilds the host or its item lambda.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1620077646, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost.<anonymous> (BepoSnackbarHost.kt:164)");
        }
        // imePadding wraps the caller's modifier, and the item lambda is remembered under a fixed
        // key, so it is reused across recompositions rather than rebuilt.
        SnackbarHostKt.SnackbarHost(this.state.getSnackbarHostState(), WindowInsetsPadding_androidKt.imePadding(this.modifier), (Function3) ComposableLambdaKt.rememberComposableLambda(1567812933, true, new BepoSnackbarDataContent(this.state, this.content), composer, 54), composer, 384, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
