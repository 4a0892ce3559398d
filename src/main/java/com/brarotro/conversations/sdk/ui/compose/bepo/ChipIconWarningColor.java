/*
 * Returns the theme's warning icon colour for a chip, boxed as a Color. It is stateless, emits
 * nothing, and reads the theme on every call because there is no skip path.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

/* compiled from: BepoChip.kt */
public final class ChipIconWarningColor implements Function2 {
    public static final ChipIconWarningColor INSTANCE = new ChipIconWarningColor();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The theme read is grouped so the composer can track it. The group closes before the
        // return.
        composer.startReplaceGroup(386703210);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(386703210, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:71)");
        }
        long iconWarning = BepoTheme.INSTANCE.getColors(composer, 6).getIconWarning_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The packed long from the theme becomes a Color object here so it can be returned as an
        // Object.
        return Color.box_impl(iconWarning);
    }
}
