/*
 * Draws the back navigation button in the email message preview top bar as a composable slot
 * lambda. EmailMessagePreviewTopBar wraps an instance with rememberComposableLambda under the same
 * key passed to traceEventStart here. The stored onBack callback goes straight to
 * BepoButton.Nav.Back, which handles the click.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public final Function0 onBack;

    public BackButtonContent(Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits of the change flags equal 2 and the composer
        // allows skipping; in every other case the button is emitted again.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-636366576, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewContent.<anonymous>.<anonymous> (EmailMessagePreviewScreen.kt:122)");
            }
            BepoButton.Nav.INSTANCE.Back(null, this.onBack, composer, 384, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
