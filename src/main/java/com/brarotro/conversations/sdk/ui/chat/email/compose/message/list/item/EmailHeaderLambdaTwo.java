/*
 * Empty composable content: on a non-skipped pass invoke(Composer, int) only starts and ends a
 * trace event when tracing is active, and emits no UI. It keeps no fields, so the static INSTANCE
 * is the one object callers need.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailHeaderLambdaTwo implements Function2 {
        public static final EmailHeaderLambdaTwo INSTANCE = new EmailHeaderLambdaTwo();

        public final void invoke(Composer composer, int i) {
            // For i = 6, 6 & 3 is 2, so a skipping composer jumps to the group end; i = 1 always
            // takes the first branch.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1658390650, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.ComposableSingletons$EmailHeaderKt.lambda-2.<anonymous> (EmailHeader.kt:141)");
                }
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
