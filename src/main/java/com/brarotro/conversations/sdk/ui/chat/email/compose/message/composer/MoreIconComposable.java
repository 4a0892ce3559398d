/*
 * Stateless composable lambda that draws the cm_ic_baseline_more_vert_24 drawable tinted with the
 * current BepoTheme icon color. With no captured values, one shared INSTANCE is used.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoreIconComposable implements Function2 {

    /**
     * One shared instance is enough because the class has no fields.
     */
    public static final MoreIconComposable INSTANCE = new MoreIconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the low two change bits equal 2 and the composer allows it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1586777864, intValue, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.ComposableSingletons$EmailComposerScreenKt.lambda-2.<anonymous> (EmailComposerScreen.kt:349)");
            }
            // The drawable comes from the common R class, unlike the other icons here, which use
            // the sdk ui R class.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_baseline_more_vert_24, composer, 0), "", null, BepoTheme.INSTANCE.getColors(composer, 6).getIcon_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
