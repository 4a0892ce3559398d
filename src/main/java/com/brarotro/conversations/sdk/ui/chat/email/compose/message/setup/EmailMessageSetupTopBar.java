/*
 * Builds the top app bar for the email message setup screen. After reading the surface and
 * on-surface colours from BepoTheme, it passes TopAppBar three slots. The title is a shared
 * lambda. The navigation icon comes from SetupBackButtonContent built on onBack. The actions come
 * from SaveButton built on the content state and onChange. The three captured values are fixed at
 * construction and only flow into those child lambdas.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ComposeHelpers;

public final class EmailMessageSetupTopBar implements Function2 {
    public final Function0 onBack;
    public final EmailMessageSetupContentState contentState;
    public final Function1 onChange;

    public EmailMessageSetupTopBar(Function0 onBack, EmailMessageSetupContentState emailMessageSetupContentState, Function1 onChange) {
        this.onBack = onBack;
        this.contentState = emailMessageSetupContentState;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // Skips recomposition when the low two bits of the change flags equal 2 and the composer
        // permits it, leaving the previous bar untouched.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1076404004, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContent.<anonymous> (EmailMessageSetupScreen.kt:124)");
            }
            BepoTheme bepoTheme = BepoTheme.INSTANCE;
            // Colors are read before the slot lambdas are remembered to keep the composition order stable.
            long surfaceColor = ComposeHelpers.getSurfaceColor(bepoTheme, composer, 6);
            long onSurfaceColor = bepoTheme.getColors(composer, 6).getMaterial().getOnSurface_0d7_KjU();
            // The actions slot is cast to Function3 because TopAppBar's actions content has a
            // RowScope receiver besides the composer and flags. Each remembered lambda keeps one
            // object per key across recompositions, and the navigation key equals the trace key in
            // SetupBackButtonContent.
            AppBarKt.TopAppBar_xWeB9_s(ComposableSingletons$EmailMessageSetupScreenKt.INSTANCE.getLambda_1$sdkUi_2_8_0_2_8_0__googleRelease(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1396434334, true, new SetupBackButtonContent(this.onBack), composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(1547005781, true, new SaveButton(this.contentState, this.onChange), composer, 54), surfaceColor, onSurfaceColor, 0.0f, composer, 3462, 66);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
