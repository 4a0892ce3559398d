/*
 * Draws the outlined Done check icon tinted with the primary color of the Material palette inside
 * BepoTheme's colors. A single stateless INSTANCE is shared. Each call reads the colors from the
 * composer passed in, so the tint follows whichever theme is active at that point.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DoneKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationTextFieldDoneIconLambda implements Function2 {
    public static final DestinationTextFieldDoneIconLambda INSTANCE = new DestinationTextFieldDoneIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts expect a Composer and a boxed int; other types throw ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // For example, a mask of 6 gives 6 & 3 = 2, so a skipping composer keeps the earlier icon.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1343133819, i, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$DestinationTextFieldKt.lambda-3.<anonymous> (DestinationTextField.kt:354)");
        }
        // The tint comes from getMaterial().getPrimary_0d7_KjU, not from the plain icon color that
        // the search and arrow icons use; no content description is given.
        IconKt.Icon_ww6aTOc(DoneKt.getDone(Icons.Outlined.INSTANCE), null, null, BepoTheme.INSTANCE.getColors(composer, 6).getMaterial().getPrimary_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DestinationTextFieldDoneIconLambda() {
    }
}
