/*
 * Looks up the secondary text color in BepoTheme inside a replaceable group and returns it boxed
 * as a Color. It has no fields, so the single static INSTANCE is shared, and each call reflects
 * the current theme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the secondary text color from the current theme.
public final class ChipTextSecondaryColor implements Function2 {

    public static final ChipTextSecondaryColor INSTANCE = new ChipTextSecondaryColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // This replaceable group must stay paired with the endReplaceGroup call further down.
        composer.startReplaceGroup(842789352);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(842789352, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:52)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getTextSecondary_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // box_impl turns the packed long into a Color object so it can be returned as an Object.
        return Color.box_impl(l);
    }
}
