/*
 * Gives a shared, stateless INSTANCE that reads the danger text color from BepoTheme inside its
 * own replaceable group. It returns that color boxed as an Object, so a caller holding it as a
 * generic Composer-and-flags function gets back a Color.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the danger text color from the current theme.
public final class BepoHelperTextDangerColor implements Function2 {

    public static final BepoHelperTextDangerColor INSTANCE = new BepoHelperTextDangerColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // Opens a replaceable group that endReplaceGroup closes before returning; the two calls
        // must stay paired.
        composer.startReplaceGroup(512165253);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(512165253, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoHelperTextType.<anonymous> (BepoHelperText.kt:42)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getTextDanger_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // The theme gives a packed long, and box_impl wraps it because invoke must return an
        // Object.
        return Color.box_impl(l);
    }
}
