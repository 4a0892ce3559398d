/*
 * Draws the back navigation button in the email message setup top bar as a composable slot lambda.
 * EmailMessageSetupTopBar remembers an instance under the same key this class traces with. The
 * captured onBack is passed directly to BepoButton.Nav.Back, which reacts to the click.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupBackButtonContent implements Function2 {
    public final Function0 onBack;

    public SetupBackButtonContent(Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // The button is re-emitted unless the change flags equal 2 in their low two bits and the
        // composer allows skipping, in which case the old group is kept.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1396434334, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContent.<anonymous>.<anonymous> (EmailMessageSetupScreen.kt:128)");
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
