/*
 * Looks up one chip border shade from the theme during composition and returns it packed in a
 * long. The read is wrapped in a replaceable group with optional tracing.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the subdued success border color of a chip from the current theme.
public final class BepoChipSuccessBorderSubduedColor implements Function2 {
    public static final BepoChipSuccessBorderSubduedColor Instance = new BepoChipSuccessBorderSubduedColor();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags from a Number and boxes the long result as a Color, so the
        // value fits the untyped Function2 contract.
        return Color.box_impl(invoke((Composer) obj, ((Number) obj2).intValue()));
    }

    public final long invoke(Composer composer, int changed) {
        composer.startReplaceGroup(-312932718);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-312932718, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:66)");
        }
        // The theme colors are read afresh on every call rather than cached in this object.
        long borderSuccessSubdued = BepoTheme.INSTANCE.getColors(composer, 6).getBorderSuccessSubdued_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return borderSuccessSubdued;
    }
}
