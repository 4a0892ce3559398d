/*
 * Empty composable content: invoke(Composer, int) opens and closes a trace event when tracing is
 * on but emits no UI, and skips to the group end when the flags and composer permit. The single
 * shared INSTANCE holds no state, so one object can serve every use.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailHeaderLambdaOne implements Function2 {
        public static final EmailHeaderLambdaOne INSTANCE = new EmailHeaderLambdaOne();

        public final void invoke(Composer composer, int i) {
            // With i & 3 equal to 2, such as i = 2, and a skipping composer, nothing runs but
            // skipToGroupEnd.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(532937129, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.ComposableSingletons$EmailHeaderKt.lambda-1.<anonymous> (EmailHeader.kt:140)");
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
