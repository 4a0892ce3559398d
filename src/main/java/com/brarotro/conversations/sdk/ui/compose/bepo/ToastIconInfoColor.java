/*
 * Fetches the info icon color from BepoTheme inside a replaceable group and returns it as a boxed
 * Color. The class has no fields, so one static INSTANCE serves every caller and tracks the active
 * theme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the info icon color from the current theme.
public final class ToastIconInfoColor implements Function2 {

    public static final ToastIconInfoColor INSTANCE = new ToastIconInfoColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // The group opened here is closed by endReplaceGroup before invoke returns.
        composer.startReplaceGroup(2019682672);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(2019682672, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ToastType.<anonymous> (BepoToast.kt:50)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getIconInfo_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // box_impl boxes the long color value because invoke must return an Object.
        return Color.box_impl(l);
    }
}
