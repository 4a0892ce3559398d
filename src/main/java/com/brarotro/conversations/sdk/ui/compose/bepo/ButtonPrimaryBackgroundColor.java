/*
 * Looks up the primary button background color in BepoTheme within a replaceable group and hands
 * it back as a boxed Color. It has no state, so every caller uses the one static INSTANCE, and the
 * value always follows the current theme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the primary button background color from the current theme.
public final class ButtonPrimaryBackgroundColor implements Function2 {

    public static final ButtonPrimaryBackgroundColor INSTANCE = new ButtonPrimaryBackgroundColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // This group is paired with the endReplaceGroup below; both calls must stay together.
        composer.startReplaceGroup(-656251715);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-656251715, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ButtonType.<anonymous> (BepoButton.kt:49)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getButtonBackgroundPrimary_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // box_impl turns the long color value into a Color object for the Object return.
        return Color.box_impl(l);
    }
}
