/*
 * Returns the theme's secondary background colour for a chip as a boxed Color. The caller provides
 * the composer. No UI is emitted, and there is no skip check, so every call reads the current
 * theme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

/* compiled from: BepoChip.kt */
public final class ChipBackgroundSecondaryColor implements Function2 {
    public static final ChipBackgroundSecondaryColor INSTANCE = new ChipBackgroundSecondaryColor();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The theme read sits inside a replace group that is always closed before returning,
        // whether or not tracing runs.
        composer.startReplaceGroup(1829372041);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1829372041, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:51)");
        }
        long backgroundSecondary = BepoTheme.INSTANCE.getColors(composer, 6).getBackgroundSecondary_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // Boxing turns the packed long from the theme into a Color object so it fits the generic
        // return type.
        return Color.box_impl(backgroundSecondary);
    }
}
