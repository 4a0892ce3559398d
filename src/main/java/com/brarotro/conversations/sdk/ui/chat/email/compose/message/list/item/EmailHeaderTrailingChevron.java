/*
 * Draws a trailing chevron for an email header from the cm_ic_chevron drawable, tinted by the raw
 * color value getIcon_0d7_KjU of the stored EmailHeaderColors. The typed invoke skips or emits the
 * Icon between paired trace events, and the generic invoke casts and unboxes its arguments before
 * calling it.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailHeaderTrailingChevron implements Function2 {
        public final EmailHeaderColors colors;

        public EmailHeaderTrailingChevron(EmailHeaderColors emailHeaderColors) {
            this.colors = emailHeaderColors;
        }

        public final void invoke(Composer composer, int i) {
            // The body runs unless i & 3 is 2 and the composer can skip; i = 2 on a skipping pass
            // goes straight to skipToGroupEnd, while i = 3 draws.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-993315420, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmailHeader.kt:232)");
                }
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, composer, 0), (String) null, (Modifier) Modifier.Companion_2, this.colors.getIcon_0d7_KjU(), composer, 432, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }
