/*
 * Looks up the warning icon color in BepoTheme within a replaceable group and hands it back boxed
 * as a Color. It has no fields, so one shared INSTANCE is enough, and each call follows the
 * current theme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the warning icon color from the current theme.
public final class ToastIconWarningColor implements Function2 {

    public static final ToastIconWarningColor INSTANCE = new ToastIconWarningColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // Opens a replaceable group that endReplaceGroup closes before returning; the pair must
        // stay balanced.
        composer.startReplaceGroup(626990728);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(626990728, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ToastType.<anonymous> (BepoToast.kt:51)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getIconWarning_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // box_impl wraps the long color so invoke can return it as an Object.
        return Color.box_impl(l);
    }
}
