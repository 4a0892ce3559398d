/*
 * Composable lambda that draws the attachment icon tinted with the bottom-actions color from the
 * captured EmailComposerColors. The colors are fixed when the lambda object is built, so a
 * different color set needs a new instance.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AttachmentIconComposable implements Function2 {

    public final EmailComposerColors colors;

    public AttachmentIconComposable(EmailComposerColors emailComposerColors) {
        this.colors = emailComposerColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Rendering is skipped only when the low two change bits equal 2 and the composer says
        // skipping is allowed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are guarded by the same check, so they run as a pair only while
            // tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1067978336, intValue, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmailComposerScreen.kt:463)");
            }
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_attachment_40, composer, 0), "", null, this.colors.getBottomActionsColor_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
