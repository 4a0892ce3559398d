/*
 * Draws the more-options icon button of an email header. The button uses the
 * cm_ic_baseline_more_vert_24 drawable at a fixed size of 24 dp, takes its colors from
 * BepoButtonDefaults.iconButtonColors built from the header's icon color, and calls onMoreClick
 * when pressed. invoke(Composer, int) skips when permitted, and invoke(Object, Object) unboxes and
 * forwards to it.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButtonDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmailHeaderMoreButton implements Function2 {
        public final EmailHeaderColors colors;
        public final Function0<Unit> onMoreClick;

        public EmailHeaderMoreButton(EmailHeaderColors emailHeaderColors, Function0<Unit> function0) {
            this.colors = emailHeaderColors;
            this.onMoreClick = function0;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1686525655, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeader.<anonymous> (EmailHeader.kt:124)");
                }
                // The icon color is a raw long from getIcon_0d7_KjU and is boxed with
                // Color.box_impl because iconButtonColors_dhasg_w takes a Color object; the click
                // callback is passed through as given, so any state it touches belongs to whoever
                // built this object.
                BepoButton.INSTANCE.Icon(com.brarotro.conversations.common.R.drawable.cm_ic_baseline_more_vert_24, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), false, null, null, BepoButtonDefaults.INSTANCE.iconButtonColors_dhasg_w(Color.box_impl(this.colors.getIcon_0d7_KjU()), composer, 48, 0), this.onMoreClick, composer, 12582960, 28);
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
