/*
 * Draws a danger-tinted error icon as a stateless composable body, shared through INSTANCE.
 * Compose calls invoke with the current Composer and its change flags. The body either emits the
 * icon, wrapped in optional trace events, or tells the composer to skip the whole group.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SenderPicker.kt */
public final class SenderPickerErrorIcon implements Function2 {
    public static final SenderPickerErrorIcon INSTANCE = new SenderPickerErrorIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports that it may skip. Nothing here depends on inputs, so skipping keeps the icon
        // from the last pass.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-295322635, changed, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$SenderPickerKt.lambda-1.<anonymous> (SenderPicker.kt:138)");
            }
            // The painter is loaded from the error drawable, and the tint is the theme's danger
            // icon colour, read through this composer. A null content description leaves the icon
            // without an accessibility label.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_material_error, composer, 0), null, null, BepoTheme.INSTANCE.getColors(composer, 6).getIconDanger_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Closes the skipped group so the composer's slot position stays consistent.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
