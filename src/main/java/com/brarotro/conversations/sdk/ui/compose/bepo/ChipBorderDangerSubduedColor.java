/*
 * Reads the subdued danger border color from BepoTheme within a replaceable group and gives it
 * back boxed as a Color. With no state, one static INSTANCE is enough, and each call follows the
 * theme active at its point in the composition.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the subdued danger border color from the current theme.
public final class ChipBorderDangerSubduedColor implements Function2 {

    public static final ChipBorderDangerSubduedColor INSTANCE = new ChipBorderDangerSubduedColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // Opens a replaceable group; the endReplaceGroup below must close it, or the composer's
        // groups go out of balance.
        composer.startReplaceGroup(-2138900766);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-2138900766, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:78)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getBorderDangerSubdued_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // box_impl wraps the long color so it can be returned as an Object.
        return Color.box_impl(l);
    }
}
