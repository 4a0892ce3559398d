/*
 * Gives chip styling a composable way to fetch one icon color: the typed overload reads the theme
 * inside a replaceable group, and the Object overload adapts it to Function2.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the success icon color of a chip from the current theme.
public final class BepoChipSuccessIconColor implements Function2 {
    /**
     * One shared instance is enough because the class keeps no state.
     */
    public static final BepoChipSuccessIconColor Instance = new BepoChipSuccessIconColor();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return Color.box_impl(invoke((Composer) obj, ((Number) obj2).intValue()));
    }

    public final long invoke(Composer composer, int changed) {
        composer.startReplaceGroup(206359569);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing starts only when a trace is in progress, and the matching end call below is
            // guarded by the same check.
            ComposerKt.traceEventStart(206359569, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:65)");
        }
        long iconSuccess = BepoTheme.INSTANCE.getColors(composer, 6).getIconSuccess_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return iconSuccess;
    }
}
