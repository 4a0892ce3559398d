/*
 * Looks up the theme's warning border colour for a chip and returns it boxed as a Color. It emits
 * nothing and never skips, so each call reads the theme afresh through the given composer.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

/* compiled from: BepoChip.kt */
public final class ChipBorderWarningColor implements Function2 {
    public static final ChipBorderWarningColor INSTANCE = new ChipBorderWarningColor();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Opens a replace group around the read. The group is closed on the single return path.
        composer.startReplaceGroup(-651881364);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-651881364, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:73)");
        }
        long borderWarning = BepoTheme.INSTANCE.getColors(composer, 6).getBorderWarning_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The raw long colour from the theme is boxed here, because the Function2 contract returns
        // an Object.
        return Color.box_impl(borderWarning);
    }
}
