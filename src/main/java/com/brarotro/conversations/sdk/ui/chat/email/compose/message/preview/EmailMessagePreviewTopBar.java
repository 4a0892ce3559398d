/*
 * Builds the top app bar for the email message preview screen. On each composition that is not
 * skipped, it reads the surface and on-surface colours from BepoTheme. It then calls TopAppBar
 * with two remembered slot lambdas: a title from PreviewTitleContent built on the preview type,
 * and a navigation icon from BackButtonContent built on onBack. Both fields are fixed at
 * construction, so a different type or callback needs a new instance.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeHelpers;

public final class EmailMessagePreviewTopBar implements Function2 {
    public final EmailMessagePreviewType type;
    public final Function0 onBack;

    public EmailMessagePreviewTopBar(EmailMessagePreviewType emailMessagePreviewType, Function0 onBack) {
        this.type = emailMessagePreviewType;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // If the change flags equal 2 in their low two bits and the composer may skip,
        // skipToGroupEnd keeps the bar drawn last time and nothing is read or rebuilt.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1296462230, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewContent.<anonymous> (EmailMessagePreviewScreen.kt:118)");
            }
            BepoTheme bepoTheme = BepoTheme.INSTANCE;
            // Colors are read before the slot lambdas are remembered to keep the composition order stable.
            long surfaceColor = ComposeHelpers.getSurfaceColor(bepoTheme, composer, 6);
            long onSurfaceColor = bepoTheme.getColors(composer, 6).getMaterial().getOnSurface_0d7_KjU();
            // rememberComposableLambda keeps one lambda object per key in this composition and
            // swaps in the fresh block, so the title and navigation slots stay stable across
            // recompositions while still seeing the current type and onBack; the navigation key
            // equals the trace key in BackButtonContent.
            AppBarKt.TopAppBar_xWeB9_s((Function2) ComposableLambdaKt.rememberComposableLambda(-903540398, true, new PreviewTitleContent(this.type), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-636366576, true, new BackButtonContent(this.onBack), composer, 54), null, surfaceColor, onSurfaceColor, 0.0f, composer, 390, 74);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
