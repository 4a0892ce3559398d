/*
 * Builds the email search screen's top app bar. It reads the Bepo surface and on-surface colors
 * from the theme, then wraps SearchEmailsTitle and SearchBackButtonContent as remembered
 * composable lambdas. Those go to the Material TopAppBar as its title and navigation icon, with
 * zero elevation. The $title and $onBack values captured at construction flow into those two
 * slots.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeHelpers;

public final class SearchEmailsTopBar implements Function2 {
    public final Function0 $onBack;
    public final String $title;
    public SearchEmailsTopBar(String str, Function0 function0) {
        this.$title = str;
        this.$onBack = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1738116564, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContent.<anonymous> (SearchEmailsScreen.kt:147)");
            }
            BepoTheme bepoTheme = BepoTheme.INSTANCE;
            // Colors are read before the lambdas are remembered, keeping the composition order.
            long surfaceColor = ComposeHelpers.getSurfaceColor(bepoTheme, composer, 6);
            long onSurfaceColor = bepoTheme.getColors(composer, 6).getMaterial().getOnSurface_0d7_KjU();
            // The back-button slot is remembered under the same key that SearchBackButtonContent
            // uses for its trace event. Remembering lets the composer reuse the slot wrappers
            // across recompositions.
            AppBarKt.TopAppBar_xWeB9_s(ComposableLambdaKt.rememberComposableLambda(1288499608, true, new SearchEmailsTitle(this.$title), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(1855033242, true, new SearchBackButtonContent(this.$onBack), composer, 54), null, surfaceColor, onSurfaceColor, 0.0f, composer, 390, 74);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only when the low two bits of the flags are 2 and the composer can skip. In
            // that case nothing runs, not even the color reads.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
