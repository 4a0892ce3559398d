/*
 * Supplies the warning text color of the current theme as a stateless Function2 that takes a
 * Composer and an integer of change flags. It returns the packed color boxed as a Color.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

public final class HelperTextWarningColor implements Function2 {
    public static final HelperTextWarningColor INSTANCE = new HelperTextWarningColor();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composable = (Composer) p0;
        int integer = ((Number) p1).intValue();
        composable.startReplaceGroup(1439196968);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1439196968, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoHelperTextType.<anonymous> (BepoHelperText.kt:45)");
        }
        // The trace start above and the end below bracket only this lookup. Each is skipped when
        // isTraceInProgress reports no active trace.
        long l = BepoTheme.INSTANCE.getColors(composable, 6).getTextWarning_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composable.endReplaceGroup();
        return Color.box_impl(l);
    }
}
