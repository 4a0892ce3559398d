/*
 * Reads the success text color from BepoTheme in a replaceable group and returns it as a boxed
 * Color. The class keeps no state, so one static INSTANCE serves every caller, and each call picks
 * up the theme that is active where it is composed.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the success text color from the current theme.
public final class BepoHelperTextSuccessColor implements Function2 {

    public static final BepoHelperTextSuccessColor INSTANCE = new BepoHelperTextSuccessColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // This group is closed by endReplaceGroup further down; removing either call would
        // unbalance the composer's groups.
        composer.startReplaceGroup(-1677695537);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-1677695537, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoHelperTextType.<anonymous> (BepoHelperText.kt:43)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getTextSuccess_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // box_impl turns the long color value into a Color object for the Object return type.
        return Color.box_impl(l);
    }
}
