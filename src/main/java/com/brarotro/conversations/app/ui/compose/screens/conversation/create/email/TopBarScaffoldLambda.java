/*
 * Draws the top app bar of the email conversation creation content as a composable lambda that
 * captures a back-click callback, the current State and an event callback. invoke reads the
 * surface and on-surface colors from MaterialTheme and calls the Material TopAppBar. It passes a
 * shared title lambda, a back button built from the back callback, and an actions area built from
 * the State and the event callback.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email;

import androidx.compose.material.AppBarKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.BackButtonContent;

public final class TopBarScaffoldLambda implements Function2 {
    public final Function0 $onBackClick;
    public final Function1 $onEvent;
    public final CreateEmailConversationContract.State $state;

    /**
     * The parameter order (back callback, state, event callback) differs from the field order, so
     * callers must pass arguments in this order.
     */
    public TopBarScaffoldLambda(Function0 function0, CreateEmailConversationContract.State state, Function1 function1) {
        this.$onBackClick = function0;
        this.$state = state;
        this.$onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-135235916, intValue, -1, "com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContent.<anonymous> (CreateEmailConversationScreen.kt:99)");
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int $stable = MaterialTheme.$stable;
            // Colors arrive as raw long values, the packed form Compose uses for Color, and go to
            // TopAppBar in the background and content color positions.
            long surface_0d7_KjU = theme.getColors(composer, $stable).getSurface_0d7_KjU();
            long on_surface_0d7_KjU = theme.getColors(composer, $stable).getOnSurface_0d7_KjU();
            // rememberComposableLambda keeps each slot lambda across recompositions under its key
            // and refreshes the values it captures; the 0.0f elevation draws the bar flat.
            AppBarKt.TopAppBar_xWeB9_s(ComposableSingletons$CreateEmailConversationScreenKt.INSTANCE.getLambda_1$app_2_8_0_240__googleRelease(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(2017809018, true, new BackButtonContent(this.$onBackClick), composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-626263005, true, new CreateEmailActionContent(this.$state, this.$onEvent), composer, 54), surface_0d7_KjU, on_surface_0d7_KjU, 0.0f, composer, 3462, 66);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
