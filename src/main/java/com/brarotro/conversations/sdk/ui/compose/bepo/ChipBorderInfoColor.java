/*
 * Reads the info border color from the active theme each time it is invoked with a Composer and
 * change flags, and returns it boxed as a Color. INSTANCE is the only object needed.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class ChipBorderInfoColor implements Function2 {
    public static final ChipBorderInfoColor INSTANCE = new ChipBorderInfoColor();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        // Every path from here reaches endReplaceGroup, which keeps the group opened here balanced
        // for the Composer.
        composable.startReplaceGroup(506430412);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(506430412, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:61)");
        }
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getBorderInfo_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        return Color.box_impl(l);
    }
}
