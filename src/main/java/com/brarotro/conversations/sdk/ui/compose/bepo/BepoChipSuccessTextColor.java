/*
 * Returns one chip text color from the theme as a packed long, reading it inside a replaceable
 * composition group that is opened and closed within the same call.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the success text color of a chip from the current theme.
public final class BepoChipSuccessTextColor implements Function2 {
    public static final BepoChipSuccessTextColor Instance = new BepoChipSuccessTextColor();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Boxed bridge: casts the first argument to Composer, takes the int value of the flags,
        // and wraps the long in a Color.
        return Color.box_impl(invoke((Composer) obj, ((Number) obj2).intValue()));
    }

    public final long invoke(Composer composer, int changed) {
        composer.startReplaceGroup(725651856);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(725651856, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:64)");
        }
        long textSuccess = BepoTheme.INSTANCE.getColors(composer, 6).getTextSuccess_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The color is returned only after the group has ended and tracing has stopped.
        return textSuccess;
    }
}
