/*
 * Draws a chevron icon for an email header, painted from the cm_ic_chevron drawable and tinted
 * with the icon color of the EmailHeaderColors given at construction. invoke(Composer, int) skips
 * when the change flags and the composer allow it, and otherwise emits the Icon between paired
 * trace events; invoke(Object, Object) unboxes its arguments and forwards to it.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailHeaderChevronIcon implements Function2 {
        public final EmailHeaderColors colors;

        public EmailHeaderChevronIcon(EmailHeaderColors emailHeaderColors) {
            this.colors = emailHeaderColors;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(888317615, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderContent.<anonymous>.<anonymous>.<anonymous> (EmailHeader.kt:186)");
                }
                // No content description is passed, so the icon has no accessibility label, and
                // the tint is read from colors.getIcon() on every non-skipped pass.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, composer, 0), (String) null, (Modifier) Modifier.Companion_2, this.colors.getIcon(), composer, 432, 0);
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
