/*
 * Supplies the error text for a blocked email address in the setup form. Each call looks up the
 * email_blocked string resource and returns the composable that ChipsTextFieldDefaults.errorText
 * builds from it. That composable is returned instead of Unit. The class holds no state, so one
 * shared INSTANCE serves every caller.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockedEmailErrorText implements Function2 {
    public static final BlockedEmailErrorText INSTANCE = new BlockedEmailErrorText();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // There is no skip check here: the body runs on every call inside a replace group, and the
        // group is closed before the error-text lambda is returned, so the string lookup's slots
        // stay grouped.
        composer.startReplaceGroup(-2074443481);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2074443481, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.blockedEmailError.<anonymous> (EmailMessageSetupForm.kt:49)");
        }
        Function2<Composer, Integer, Unit> errorText = ChipsTextFieldDefaults.INSTANCE.errorText(StringResources_androidKt.stringResource(com.brarotro.conversations.common.R.string.email_blocked, composer, 0), false, composer, 384, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return errorText;
    }
}
