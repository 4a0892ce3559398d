/*
 * Composable body that applies BepoTheme around the email chat content. When invoked with a
 * composer and change flags, it either skips or wraps a remembered lambda. That lambda builds
 * EmailChatContent from the three captured values and calls renderChat. The three fields are fixed
 * at construction and read on every run.
 */
package com.brarotro.conversations.sdk.ui.chat.email;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData;
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailChatThemeLambda implements Function2 {

    public final EmailChatViewModelFactory viewModelFactory;
    public final EmailMessageData messageData;
    public final EmailChatView chatView;

    public EmailChatThemeLambda(EmailChatViewModelFactory emailChatViewModelFactory, EmailMessageData emailMessageData, EmailChatView emailChatView) {
        this.viewModelFactory = emailChatViewModelFactory;
        this.messageData = emailMessageData;
        this.chatView = emailChatView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // previous output is kept and nothing below runs; any other flag value renders again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1540021849, changed, -1, "com.brarotro.conversations.sdk.ui.chat.email.EmailChatView.init.<anonymous>.<anonymous> (EmailChatView.kt:40)");
            }
            // rememberComposableLambda keeps one lambda object across recompositions, but a new
            // EmailChatContent is built each time that lambda runs, so it carries no state between
            // runs.
            BepoThemeKt.BepoTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(4726002, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { new EmailChatContent(this.viewModelFactory, this.messageData, this.chatView).renderChat(c, 0); return Unit.INSTANCE; }, composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
