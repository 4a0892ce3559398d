/*
 * Returns the theme's plain icon color when invoked with a Composer and a change-flags number. It
 * uses a single shared INSTANCE that holds no state.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class ChipIconColor2 implements Function2 {
    public static final ChipIconColor2 INSTANCE = new ChipIconColor2();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        composable.startReplaceGroup(-2116958715);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2116958715, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:55)");
        }
        // getIcon gives the color as a packed long, and it is boxed to a Color only at the return,
        // after the group and trace are closed.
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getIcon_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        return Color.box_impl(l);
    }
}
