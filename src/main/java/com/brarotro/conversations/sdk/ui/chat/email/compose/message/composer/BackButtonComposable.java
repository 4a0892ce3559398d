/*
 * Composable lambda for the navigation slot of the email composer top bar. It draws the Bepo back
 * button, wired to the captured onBack function.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonComposable implements Function2 {

    public final Function0 onBack;

    public BackButtonComposable(Function0 function0) {
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two change bits equal 2 and the composer is skipping, the previous button
        // is reused untouched.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(290649346, changed, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContent.<anonymous>.<anonymous> (EmailComposerScreen.kt:327)");
            }
            // onBack is passed through as is; the button decides when to call it.
            BepoButton.Nav.INSTANCE.Back(null, this.onBack, composer, 384, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
