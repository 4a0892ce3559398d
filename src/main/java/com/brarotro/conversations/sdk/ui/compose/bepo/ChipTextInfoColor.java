/*
 * Looks up the info text color in the current theme on each call with a Composer and change flags,
 * and returns it boxed. Callers share the stateless INSTANCE.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class ChipTextInfoColor implements Function2 {
    public static final ChipTextInfoColor INSTANCE = new ChipTextInfoColor();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        composable.startReplaceGroup(-706130833);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-706130833, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:58)");
        }
        // HelperTextInfoColor calls this same getter, getTextInfo, so both return one and the same
        // theme value.
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getTextInfo_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        return Color.box_impl(l);
    }
}
