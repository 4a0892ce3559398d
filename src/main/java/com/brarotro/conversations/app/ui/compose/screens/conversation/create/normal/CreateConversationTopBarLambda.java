/*
 * Renders the create conversation screen's top app bar as a composable block that is called with a
 * Composer and changed flags. Each run reads the theme's surface and on-surface colors. It wraps
 * onBack in a remembered navigation icon and wraps state and onEvent in a remembered action block,
 * then hands all of these to the Material TopAppBar along with a shared title lambda. When the
 * flags allow it and the composer is skipping, the whole body is skipped, and trace events
 * surround the work only while tracing is active.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal;

import androidx.compose.foundation.layout.RowScope;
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

/**
 * Composable top app bar of the create conversation screen.
 */
public final class CreateConversationTopBarLambda implements Function2 {

    /**
     * Back callback, wrapped in BackButtonContent to serve as the bar's navigation icon.
     */
    public final Function0 onBack;

    /**
     * Screen state and the event sink are captured by the action block, which passes them to a new
     * CreateConversationTopBarAction each time that block runs.
     */
    public final CreateConversationContract.State state;

    public final Function1 onEvent;

    public CreateConversationTopBarLambda(
            Function0 onBack,
            CreateConversationContract.State state,
            Function1 onEvent
    ) {
        this.onBack = onBack;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // Skips only when the low two bits of the changed flags equal 2 and the composer allows
        // skipping. For example, changed 6 gives 6 & 3 = 2, so the previous output is kept, while
        // changed 1 gives 1 and the body runs.
        if ((i & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -2079276650,
                        i,
                        -1,
                        "com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContent.<anonymous> (CreateConversationScreen.kt:145)"
                );
            }
            // Colors are read before the lambdas are remembered to keep the composition order
            long surfaceColor = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getSurface_0d7_KjU();
            long onSurfaceColor = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU();
            // Arguments follow TopAppBar's order: title, a null modifier, navigation icon,
            // actions, background color, content color and zero elevation, so the bar sits flat on
            // the surface color.
            AppBarKt.TopAppBar_xWeB9_s(
                    ComposableSingletons$CreateConversationScreenKt.INSTANCE.getLambda_1$app_2_8_0_240__googleRelease(),
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -246931568,
                            true,
                            new BackButtonContent(onBack),
                            composer,
                            54
                    ),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            -1464873849,
                            true,
                            // The action is a RowScope extension taking the composer and changed flags, so it is
                            // called from a three-argument block; changed 0 leaves it to compare its inputs itself.
                            (Function3<RowScope, Composer, Integer, Unit>) (scope, actionComposer, actionChanged) -> {
                                new CreateConversationTopBarAction(state, onEvent).invoke(scope, actionComposer, 0);
                                return Unit.INSTANCE;
                            },
                            composer,
                            54
                    ),
                    surfaceColor,
                    onSurfaceColor,
                    0.0F,
                    composer,
                    3462,
                    66
            );

            // Checked again so a trace end is emitted only while tracing is active, pairing with
            // the start call above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
