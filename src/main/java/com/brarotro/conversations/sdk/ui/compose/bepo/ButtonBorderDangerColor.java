/*
 * Reads the danger border color from the current theme and returns it boxed. It works as a
 * stateless two-argument function that takes a Composer and a change-flags number, and the single
 * shared INSTANCE serves every caller.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class ButtonBorderDangerColor implements Function2 {
    public static final ButtonBorderDangerColor INSTANCE = new ButtonBorderDangerColor();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        composable.startReplaceGroup(-709752583);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-709752583, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ButtonType.<anonymous> (BepoButton.kt:50)");
        }
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getBorderDanger_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        // The theme yields the color as a packed long, so it is boxed into a Color object to fit
        // Function2's Object return type.
        return Color.box_impl(l);
    }
}
