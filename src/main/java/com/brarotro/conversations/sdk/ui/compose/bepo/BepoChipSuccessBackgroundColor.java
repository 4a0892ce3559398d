/*
 * Exposes a theme color lookup as a two-argument Compose function, so chip styling can read it
 * inside composition and get it back as a packed long color.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the subdued success background color of a chip from the current theme.
public final class BepoChipSuccessBackgroundColor implements Function2 {
    public static final BepoChipSuccessBackgroundColor Instance = new BepoChipSuccessBackgroundColor();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the generic Function2 call: the change flags arrive boxed as a Number, and the
        // packed long result is boxed back into a Color.
        return Color.box_impl(invoke((Composer) obj, ((Number) obj2).intValue()));
    }

    public final long invoke(Composer composer, int changed) {
        composer.startReplaceGroup(1244944143);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1244944143, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:63)");
        }
        long backgroundSuccessSubdued = BepoTheme.INSTANCE.getColors(composer, 6).getBackgroundSuccessSubdued_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closing the group after tracing has ended keeps the start and end calls balanced on the
        // only path through the method.
        composer.endReplaceGroup();
        return backgroundSuccessSubdued;
    }
}
