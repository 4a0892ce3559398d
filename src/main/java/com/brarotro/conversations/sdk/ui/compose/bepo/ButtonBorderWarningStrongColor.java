/*
 * Returns the strong warning border color of the current theme when invoked with a Composer and
 * change flags. The one shared INSTANCE keeps no state between calls.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class ButtonBorderWarningStrongColor implements Function2 {
    public static final ButtonBorderWarningStrongColor INSTANCE = new ButtonBorderWarningStrongColor();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        composable.startReplaceGroup(-1118856931);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1118856931, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ButtonType.<anonymous> (BepoButton.kt:52)");
        }
        // The lookup runs between the trace start and end, so a trace covers exactly the theme
        // read. traceEventEnd must follow any traceEventStart.
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getBorderWarningStrong_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        return Color.box_impl(l);
    }
}
