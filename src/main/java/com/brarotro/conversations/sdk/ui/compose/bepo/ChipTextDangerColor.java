/*
 * Returns the theme's danger text colour for a chip, boxed as a Color. Nothing is emitted, and
 * each call reads the current theme through the given composer without any skip check.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

/* compiled from: BepoChip.kt */
public final class ChipTextDangerColor implements Function2 {
    public static final ChipTextDangerColor INSTANCE = new ChipTextDangerColor();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The replace group surrounds the theme read and is always closed before returning.
        composer.startReplaceGroup(-165735388);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-165735388, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:76)");
        }
        long textDanger = BepoTheme.INSTANCE.getColors(composer, 6).getTextDanger_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The theme hands back a packed long, which is boxed to satisfy the Function2 return type.
        return Color.box_impl(textDanger);
    }
}
