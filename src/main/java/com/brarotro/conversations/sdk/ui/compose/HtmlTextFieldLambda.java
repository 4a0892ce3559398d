/*
 * Composable content that draws nothing: after the skip check it only opens and closes a trace
 * event. The stateless INSTANCE can be passed where a composable slot needs a value that renders
 * no UI.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HtmlTextFieldLambda implements Function2 {
    public static final HtmlTextFieldLambda INSTANCE = new HtmlTextFieldLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1092589351, i, -1, "com.brarotro.conversations.sdk.ui.compose.ComposableSingletons$HtmlTextFieldKt.lambda-1.<anonymous> (HtmlTextField.kt:97)");
        }
        // No composable call sits between the trace start and end, so this group adds no layout
        // nodes.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public HtmlTextFieldLambda() {
    }
}
