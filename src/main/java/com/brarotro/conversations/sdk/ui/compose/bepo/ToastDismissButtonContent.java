/*
 * Draws a text button for the toast. The static ToastButtonContent skips when the change flags
 * allow; otherwise it remembers one click action and passes it to TextButton with a content lambda
 * taken from ComposableSingletons$BepoToastKt. invoke only unpacks the Composer and flags and
 * delegates, so the single INSTANCE can serve as a composable Function2.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.NavActionLambda;

public final class ToastDismissButtonContent implements Function2 {
    public static final ToastDismissButtonContent INSTANCE = new ToastDismissButtonContent();

    // Click action of the text button; does nothing.
    public static final Unit onDismissClick() {
        return Unit.INSTANCE;
    }

    public static void ToastButtonContent(Composer composable, int integer) {
        if ((integer & 3) == 2 && composable.getSkipping()) {
            composable.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1753950069, integer, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoToastKt.lambda-10.<anonymous> (BepoToast.kt:200)");
            }
            composable.startReplaceGroup(-1731218177);
            // The click action is created only when the remembered slot holds the Empty sentinel,
            // as on first composition. It is then stored and reused on later recompositions, so
            // TextButton receives the same object each time.
            Object object = composable.rememberedValue();
            if (object == Composer.Companion.getEmpty()) {
                object = new NavActionLambda(16);
                composable.updateRememberedValue(object);
            }
            Function0 function = (Function0) object;
            // This group is closed before TextButton runs, so the remembered slot stays in its own
            // group apart from the button's content.
            composable.endReplaceGroup();
            ButtonKt.TextButton(function, null, false, null, null, null, null, null, null, ComposableSingletons$BepoToastKt.INSTANCE.getLambda_9$sdkUi_2_8_0_2_8_0__googleRelease(), composable, 0x30000006, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ToastButtonContent((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
