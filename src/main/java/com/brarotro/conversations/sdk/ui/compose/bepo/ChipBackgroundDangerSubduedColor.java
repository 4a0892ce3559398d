/*
 * Resolves the theme's subdued danger background colour for a chip and returns it as a boxed
 * Color. This lets the colour be passed around as a generic composable function. It emits no UI
 * and has no skip path, so the theme is read on every call.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.jvm.functions.Function2;

/* compiled from: BepoChip.kt */
public final class ChipBackgroundDangerSubduedColor implements Function2 {
    public static final ChipBackgroundDangerSubduedColor INSTANCE = new ChipBackgroundDangerSubduedColor();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The replace group wraps the theme read and is closed before the value is returned.
        composer.startReplaceGroup(820847301);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(820847301, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ChipType.<anonymous> (BepoChip.kt:75)");
        }
        long backgroundDangerSubdued = BepoTheme.INSTANCE.getColors(composer, 6).getBackgroundDangerSubdued_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The theme yields the colour as a packed long. box_impl wraps it in a Color object,
        // because Function2 must return an Object.
        return Color.box_impl(backgroundDangerSubdued);
    }
}
