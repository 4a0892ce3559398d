/*
 * Composable lambda for the top bar title. It formats the email_to string with the captured
 * recipient, falling back to the unknown_customer string when the recipient is null, and shows the
 * result as text.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailToTextComposable implements Function2 {

    public final String recipient;

    public EmailToTextComposable(String str) {
        this.recipient = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(934345088, intValue, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContent.<anonymous>.<anonymous> (EmailComposerScreen.kt:318)");
            }
            int emailToRes = com.brarotro.conversations.common.R.string.email_to;
            String str = this.recipient;
            // The replace group brackets the conditional string lookup, so the composition keeps
            // the same group layout whether or not the fallback is read.
            composer.startReplaceGroup(1708826949);
            // Example: a null recipient yields email_to filled with the unknown_customer text; any
            // non-null recipient, even an empty one, is used unchanged.
            if (str == null) {
                str = StringResources_androidKt.stringResource(com.brarotro.conversations.common.R.string.unknown_customer, composer, 0);
            }
            composer.endReplaceGroup();
            // Text that does not fit is cut off with an ellipsis.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(emailToRes, new Object[]{str}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
