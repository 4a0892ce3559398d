/*
 * Provides the primary border color from the current theme as a stateless Function2 that takes a
 * Composer and change flags. Every call looks the color up again and boxes it.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class ChipBorderPrimaryColor implements Function2 {
    public static final ChipBorderPrimaryColor INSTANCE = new ChipBorderPrimaryColor();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        composable.startReplaceGroup(-1130376026);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1130376026, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:54)");
        }
        // The lookup sits inside the replace group opened above, which must be closed before the
        // boxed value is returned.
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getBorderPrimary_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        return Color.box_impl(l);
    }
}
