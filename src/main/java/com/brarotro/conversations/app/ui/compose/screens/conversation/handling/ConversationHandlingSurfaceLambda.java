/*
 * Composable block that draws the conversation handling screen's surface at a 2 dp elevation and
 * fills it with SurfaceContentLambda, which receives the onBack callback. The content is wrapped
 * with rememberComposableLambda, so the composer keeps that lambda under its key across
 * recompositions. The body is skipped when the changed flags and the composer allow it, and trace
 * events surround the work only while tracing is active.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling;

import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.SurfaceContentLambda;

/**
 * Composable elevated surface of the conversation handling screen.
 */
public final class ConversationHandlingSurfaceLambda implements Function2 {

    /**
     * This block never calls the callback itself; it only passes it on to the surface content.
     */
    public final Function0 onBack;

    public ConversationHandlingSurfaceLambda(Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        if ((i & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -640405855,
                        i,
                        -1,
                        "com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContent.<anonymous> (ConversationHandlingScreen.kt:131)"
                );
            }
            // Only the elevation and the content are set here. The modifier, shape, color, content
            // color and border positions carry null or zero.
            SurfaceKt.Surface_F_jzlyU(
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    Dp.constructor_impl(2),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            954719461,
                            true,
                            new SurfaceContentLambda(onBack),
                            composer,
                            54
                    ),
                    composer,
                    1769472,
                    31
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
