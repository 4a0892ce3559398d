/*
 * Draws the back button for the email search top bar as a composable slot. Given a Composer and
 * change flags, it shows BepoButton.Nav's Back button wired to the $onBack callback stored at
 * construction, or skips when the composer allows.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBackButtonContent implements Function2 {
    public final Function0 $onBack;
    public SearchBackButtonContent(Function0 function0) {
        this.$onBack = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // reports it can skip. For example, flags 2 with skipping allowed go to skipToGroupEnd,
        // while flags 3 always redraw.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1855033242, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContent.<anonymous>.<anonymous> (SearchEmailsScreen.kt:151)");
            }
            BepoButton.Nav.INSTANCE.Back(null, this.$onBack, composer, 384, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
