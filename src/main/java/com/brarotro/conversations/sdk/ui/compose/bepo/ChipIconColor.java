/*
 * Returns the default icon color from BepoTheme, read inside a replaceable group and boxed as a
 * Color. The class is stateless, so all callers share one INSTANCE, and the result follows the
 * theme in effect where it is composed.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the default icon color from the current theme.
public final class ChipIconColor implements Function2 {

    public static final ChipIconColor INSTANCE = new ChipIconColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // The group started here is closed by endReplaceGroup before invoke returns.
        composer.startReplaceGroup(-143793337);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-143793337, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:53)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getIcon_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // The long color value is boxed because Function2 returns an Object.
        return Color.box_impl(l);
    }
}
