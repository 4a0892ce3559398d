/*
 * Reads the active primary button background color from BepoTheme inside a replaceable group and
 * returns it boxed as a Color. One shared INSTANCE is enough because the class has no fields, and
 * each call reflects the theme that is in effect where it is composed.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the active primary button background color from the current theme.
public final class ButtonPrimaryActiveBackgroundColor implements Function2 {

    public static final ButtonPrimaryActiveBackgroundColor INSTANCE = new ButtonPrimaryActiveBackgroundColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // Starts a replaceable group that endReplaceGroup must close before invoke returns.
        composer.startReplaceGroup(-420573540);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-420573540, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ButtonType.<anonymous> (BepoButton.kt:49)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getButtonBackgroundPrimaryActive_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // The color is a packed long; box_impl wraps it so invoke can return an Object.
        return Color.box_impl(l);
    }
}
