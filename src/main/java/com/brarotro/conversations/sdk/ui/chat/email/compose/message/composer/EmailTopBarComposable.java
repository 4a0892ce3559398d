/*
 * Composable lambda that builds the email composer top app bar. It reads the surface and onSurface
 * colors from BepoTheme and wraps the recipient title, back button and top bar actions as
 * remembered composable lambdas. It then passes those lambdas and the colors to TopAppBar. The
 * four captured fields only flow into those child lambdas; the class keeps no other state.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ComposeHelpers;

public final class EmailTopBarComposable implements Function2 {

    public final String recipient;
    public final Function0 onBack;
    public final EmailComposerContentState contentState;
    public final Function1 onAction;

    public EmailTopBarComposable(String str, Function0 function0, EmailComposerContentState emailComposerContentState, Function1 function1) {
        this.recipient = str;
        this.onBack = function0;
        this.contentState = emailComposerContentState;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two change bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1370453316, intValue, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContent.<anonymous> (EmailComposerScreen.kt:314)");
            }
            BepoTheme bepoTheme = BepoTheme.INSTANCE;
            // The background comes from a helper applied to the theme, while the content color is
            // the material onSurface color.
            long surfaceColor = ComposeHelpers.getSurfaceColor(bepoTheme, composer, 6);
            long onSurface_0d7_KjU = bepoTheme.getColors(composer, 6).getMaterial().getOnSurface_0d7_KjU();
            // Each child is wrapped with rememberComposableLambda under a fixed key, so the same
            // lambda object persists across recompositions and picks up the newly captured values.
            ComposableLambda titleContent = ComposableLambdaKt.rememberComposableLambda(934345088, true, new EmailToTextComposable(this.recipient), composer, 54);
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(290649346, true, new BackButtonComposable(this.onBack), composer, 54);
            // Elevation is passed as zero, so the bar casts no shadow.
            AppBarKt.TopAppBar_xWeB9_s((Function2) titleContent, null, (Function2) navigationIcon, (Function3) ComposableLambdaKt.rememberComposableLambda(1441133675, true, new EmailComposerTopBarActions(this.contentState, this.onAction), composer, 54), surfaceColor, onSurface_0d7_KjU, 0.0f, composer, 3462, 66);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
