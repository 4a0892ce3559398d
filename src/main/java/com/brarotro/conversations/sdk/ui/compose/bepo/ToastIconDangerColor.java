/*
 * Reads the danger icon color from BepoTheme within a replaceable group and returns it boxed as a
 * Color. Because it holds no state, one shared INSTANCE is used, and the color always follows the
 * theme active at the call site.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the danger icon color from the current theme.
public final class ToastIconDangerColor implements Function2 {

    public static final ToastIconDangerColor INSTANCE = new ToastIconDangerColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // Starts a replaceable group that the endReplaceGroup below closes; both calls must stay
        // together.
        composer.startReplaceGroup(-419728475);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-419728475, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ToastType.<anonymous> (BepoToast.kt:48)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getIconDanger_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // The packed long color is wrapped by box_impl to fit the Object return type.
        return Color.box_impl(l);
    }
}
