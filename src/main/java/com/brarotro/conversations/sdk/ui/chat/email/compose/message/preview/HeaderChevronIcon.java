/*
 * Draws a chevron icon tinted with the header label colour, as a composable slot lambda inside the
 * email message preview content. On each composition that is not skipped, the painter is loaded
 * from a drawable resource. The tint comes from the EmailMessagePreviewColors captured at
 * construction.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderChevronIcon implements Function2 {
    public final EmailMessagePreviewColors colors;

    public HeaderChevronIcon(EmailMessagePreviewColors emailMessagePreviewColors) {
        this.colors = emailMessagePreviewColors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // previous icon group is kept unchanged.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-209257733, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmailMessagePreviewScreen.kt:162)");
            }
            // The content description is null, so Compose treats the chevron as decorative.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, composer, 0), (String) null, Modifier.Companion_2, this.colors.getHeaderLabelColor_0d7_KjU(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
