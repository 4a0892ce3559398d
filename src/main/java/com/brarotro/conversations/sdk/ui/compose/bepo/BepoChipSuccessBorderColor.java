/*
 * Reads one border color for chips from the theme inside a replaceable composition group and hands
 * it back as a packed long. An Object-typed bridge serves callers that only know Function2.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the success border color of a chip from the current theme.
public final class BepoChipSuccessBorderColor implements Function2 {
    /**
     * Stateless singleton: the class has no fields, so every caller can share this one instance.
     */
    public static final BepoChipSuccessBorderColor Instance = new BepoChipSuccessBorderColor();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return Color.box_impl(invoke((Composer) obj, ((Number) obj2).intValue()));
    }

    public final long invoke(Composer composer, int changed) {
        // The group is opened before the theme read and closed after it; removing either call
        // unbalances the composer's groups.
        composer.startReplaceGroup(-832225005);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-832225005, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:67)");
        }
        long borderSuccess = BepoTheme.INSTANCE.getColors(composer, 6).getBorderSuccess_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return borderSuccess;
    }
}
