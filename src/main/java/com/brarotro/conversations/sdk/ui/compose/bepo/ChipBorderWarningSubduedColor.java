/*
 * Returns the theme's subdued warning border colour for a chip as a boxed Color. It is a stateless
 * singleton that emits no UI. It has no skip branch, so it reads the theme on every call.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

/* compiled from: BepoChip.kt */
public final class ChipBorderWarningSubduedColor implements Function2 {
    public static final ChipBorderWarningSubduedColor INSTANCE = new ChipBorderWarningSubduedColor();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Groups the theme read for the composer. The matching endReplaceGroup runs before the
        // value is returned.
        composer.startReplaceGroup(-132589077);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-132589077, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:72)");
        }
        long borderWarningSubdued = BepoTheme.INSTANCE.getColors(composer, 6).getBorderWarningSubdued_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The theme gives a packed long. box_impl wraps it so callers typed against Function2
        // receive a Color object.
        return Color.box_impl(borderWarningSubdued);
    }
}
