/*
 * Stateless composable lambda that draws the edit icon tinted with the current BepoTheme icon
 * color. Because it captures nothing, a single shared INSTANCE serves every caller.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditIconComposable implements Function2 {

    /**
     * Shared instance; with no fields, it renders the same for every caller.
     */
    public static final EditIconComposable INSTANCE = new EditIconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Rendering is skipped only when the low two change bits equal 2 and the composer permits
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(642917485, intValue, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.ComposableSingletons$EmailComposerScreenKt.lambda-3.<anonymous> (EmailComposerScreen.kt:407)");
            }
            // The tint is looked up from the theme during composition, so it follows whichever
            // BepoTheme colors are in effect.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_edit, composer, 0), "", null, BepoTheme.INSTANCE.getColors(composer, 6).getIcon_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
