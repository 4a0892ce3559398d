/*
 * Reads the warning text color for chips from the theme during composition and returns it as a
 * packed long, with a boxing bridge for callers that only know Function2.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the warning text color of a chip from the current theme.
public final class BepoChipWarningTextColor implements Function2 {
    public static final BepoChipWarningTextColor Instance = new BepoChipWarningTextColor();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flags must be a Number and the composer a Composer; any other argument types fail
        // here with a ClassCastException.
        return Color.box_impl(invoke((Composer) obj, ((Number) obj2).intValue()));
    }

    public final long invoke(Composer composer, int changed) {
        composer.startReplaceGroup(905995497);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(905995497, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:70)");
        }
        long textWarning = BepoTheme.INSTANCE.getColors(composer, 6).getTextWarning_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The value is returned after the group closes, so no exit path leaves the group open.
        return textWarning;
    }
}
