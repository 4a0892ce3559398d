/*
 * Wraps a single theme lookup for a chip's warning background in a two-argument Compose function.
 * It returns the packed long color, boxing it when called through the generic interface.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the subdued warning background color of a chip from the current theme.
public final class BepoChipWarningBackgroundColor implements Function2 {
    /**
     * Stateless, so this single instance is reused by all callers.
     */
    public static final BepoChipWarningBackgroundColor Instance = new BepoChipWarningBackgroundColor();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return Color.box_impl(invoke((Composer) obj, ((Number) obj2).intValue()));
    }

    public final long invoke(Composer composer, int changed) {
        // The start and end of this replaceable group bracket the theme read, so the composer
        // records the lookup as its own group.
        composer.startReplaceGroup(1425287784);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1425287784, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:69)");
        }
        long backgroundWarningSubdued = BepoTheme.INSTANCE.getColors(composer, 6).getBackgroundWarningSubdued_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return backgroundWarningSubdued;
    }
}
