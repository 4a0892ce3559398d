/*
 * Draws a filled drop-down arrow icon turned by 180 degrees, tinted with the icon color of the
 * current BepoTheme. The shared INSTANCE holds no state, and each invocation reads the theme
 * colors through the composer it receives.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrowTrailingIconLambda implements Function2 {
    /**
     * The class has no fields, so one shared instance suffices.
     */
    public static final ArrowTrailingIconLambda INSTANCE = new ArrowTrailingIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // With a mask such as 2 or 6 (low bits 2) and a skipping composer, the icon is left as
        // drawn; with 3 it is drawn again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1124877372, i, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$ArrowTrailingIconKt.lambda-1.<anonymous> (ArrowTrailingIcon.kt:32)");
        }
        // Rotating the drop-down arrow by 180 degrees makes it point up. The null content
        // description leaves the icon without a spoken label.
        IconKt.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE), null, RotateKt.rotate(Modifier.Companion, 180.0f), BepoTheme.INSTANCE.getColors(composer, 6).getIcon_0d7_KjU(), composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public ArrowTrailingIconLambda() {
    }
}
