/*
 * Emits the outlined Clear icon from the Material icon set as a composable slot with no fields.
 * Because it captures nothing, one shared INSTANCE is reused wherever this slot is needed.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ClearKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearIconSingleton implements Function2 {
    public static final ClearIconSingleton INSTANCE = new ClearIconSingleton();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // The icon is emitted unless the change flags' low two bits equal 2 and the composer
        // allows skipping, in which case skipToGroupEnd keeps the earlier output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2065001215, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.ComposableSingletons$EmailMessageSetupFormKt.lambda-1.<anonymous> (EmailMessageSetupForm.kt:171)");
            }
            IconKt.Icon_ww6aTOc(ClearKt.getClear(Icons.Outlined.INSTANCE), "", null, 0, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
