/*
 * Returns the theme's danger icon colour for a chip, boxed as a Color. It emits no UI and has no
 * skip branch, so the theme is read each time it is invoked.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

/* compiled from: BepoChip.kt */
public final class ChipIconDangerColor implements Function2 {
    public static final ChipIconDangerColor INSTANCE = new ChipIconDangerColor();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The replace group around the read must stay balanced with endReplaceGroup below.
        composer.startReplaceGroup(-1152318077);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1152318077, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:77)");
        }
        long iconDanger = BepoTheme.INSTANCE.getColors(composer, 6).getIconDanger_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // Boxing is required because the packed long colour cannot be returned through Function2
        // as is.
        return Color.box_impl(iconDanger);
    }
}
