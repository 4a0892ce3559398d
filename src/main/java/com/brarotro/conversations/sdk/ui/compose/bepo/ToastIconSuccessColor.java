/*
 * Returns the success icon color from BepoTheme, read inside a replaceable group and boxed as a
 * Color. With no state, all callers share the single INSTANCE, and every call reflects the theme
 * active where it runs.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

// Resolves the success icon color from the current theme.
public final class ToastIconSuccessColor implements Function2 {

    public static final ToastIconSuccessColor INSTANCE = new ToastIconSuccessColor();

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj1).intValue();
        // This replaceable group must be closed by the endReplaceGroup call below, or the
        // composer's groups go out of balance.
        composer.startReplaceGroup(-884556433);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-884556433, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ToastType.<anonymous> (BepoToast.kt:49)");
        long l = BepoTheme.INSTANCE.getColors(composer, 6).getIconSuccess_0d7_KjU();
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        // The packed long color becomes a Color object through box_impl for the Object return.
        return Color.box_impl(l);
    }
}
