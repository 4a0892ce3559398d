/*
 * Draws the filled Search icon tinted with BepoTheme's icon color, read through the composer on
 * each invocation. The stateless INSTANCE is shared. The Function2 entry point only unboxes its
 * arguments before the typed invoke decides whether to skip or draw.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationTextFieldSearchIconLambda implements Function2 {
    public static final DestinationTextFieldSearchIconLambda INSTANCE = new DestinationTextFieldSearchIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // A mask of 6 (6 & 3 = 2) with a skipping composer keeps the earlier icon; a mask of 3
        // draws it again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-361587297, i, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$DestinationTextFieldKt.lambda-5.<anonymous> (DestinationTextField.kt:365)");
        }
        // Uses the same tint source as the arrow icon, so both change together when the theme's
        // icon color changes; there is no content description.
        IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, BepoTheme.INSTANCE.getColors(composer, 6).getIcon_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public DestinationTextFieldSearchIconLambda() {
    }
}
