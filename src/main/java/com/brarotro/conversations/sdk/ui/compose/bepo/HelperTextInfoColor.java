/*
 * Gives helper text its info color by reading the theme's info text color through a stateless
 * Function2 of a Composer and change flags. The single INSTANCE is shared.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class HelperTextInfoColor implements Function2 {
    public static final HelperTextInfoColor INSTANCE = new HelperTextInfoColor();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        // The replace group opened here is closed after the lookup on every path, which keeps the
        // Composer's groups balanced. The boxed color is returned only after that.
        composable.startReplaceGroup(-839255024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-839255024, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoHelperTextType.<anonymous> (BepoHelperText.kt:44)");
        }
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getTextInfo_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        return Color.box_impl(l);
    }
}
