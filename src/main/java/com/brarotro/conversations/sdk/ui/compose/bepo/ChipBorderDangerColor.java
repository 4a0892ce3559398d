/*
 * Fetches the danger border color from BepoTheme inside a replaceable group and returns it as a
 * boxed Color. The class holds no fields, so one shared INSTANCE serves every caller and always
 * reflects the active theme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the danger border color from the current theme.
public final class ChipBorderDangerColor implements Function2 {

    public static final ChipBorderDangerColor INSTANCE = new ChipBorderDangerColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // This replaceable group is closed by endReplaceGroup before returning; the two calls must
        // stay balanced.
        composer.startReplaceGroup(1169483841);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(1169483841, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:79)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getBorderDanger_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // The packed long color is boxed because invoke must return an Object.
        return Color.box_impl(l);
    }
}
