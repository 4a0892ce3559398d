/*
 * Draws an error icon loaded from the cm_sdk_ui_ic_material_error drawable and tinted with the
 * theme's icon danger color. Unlike the vector icons beside it, it goes through painterResource,
 * so that drawable must be present in the module's resources at run time. The stateless INSTANCE
 * is shared.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationTextFieldErrorIconLambda implements Function2 {
    public static final DestinationTextFieldErrorIconLambda INSTANCE = new DestinationTextFieldErrorIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            // With a mask whose low two bits are 2 and a skipping composer, the drawable is not
            // loaded again.
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(912081085, i, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$DestinationTextFieldKt.lambda-1.<anonymous> (DestinationTextField.kt:346)");
        }
        // painterResource loads the drawable through the composer, and the resulting Painter goes
        // to Icon_ww6aTOc_3 with the danger color as tint.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_material_error, composer, 0), null, null, BepoTheme.INSTANCE.getColors(composer, 6).getIconDanger_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DestinationTextFieldErrorIconLambda() {
    }
}
