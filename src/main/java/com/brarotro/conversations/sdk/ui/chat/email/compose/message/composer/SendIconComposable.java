/*
 * Stateless composable lambda that draws the email send icon tinted with the current BepoTheme
 * icon color. Because it holds no fields, one shared INSTANCE serves every caller.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendIconComposable implements Function2 {

    /**
     * Shared instance; with no fields, every caller gets identical output.
     */
    public static final SendIconComposable INSTANCE = new SendIconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips drawing only when the low two change bits equal 2 and the composer allows
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1187580081, intValue, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.ComposableSingletons$EmailComposerScreenKt.lambda-1.<anonymous> (EmailComposerScreen.kt:336)");
            }
            // The content description is empty, and the tint is read from the theme on every run
            // that is not skipped.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_send_24, composer, 0), "", null, BepoTheme.INSTANCE.getColors(composer, 6).getIcon_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
