/*
 * Draws a text button whose label is a shared lambda from the toast singletons and whose click
 * handler is an action object remembered in composition. It is packaged as a Compose function
 * callable through Function2.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.NavActionLambda;

public final class BepoToastActionButton12 implements Function2 {
    public static final BepoToastActionButton12 Instance = new BepoToastActionButton12();

    public static final Unit onClickNoOp() {
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Static because it reads no instance state; the Function2 bridge above casts its arguments
     * and forwards them here.
     */
    public static void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(184987998, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoToastKt.lambda-12.<anonymous> (BepoToast.kt:216)");
        }
        // The remember lookup has its own replaceable group, so its slot stays in a fixed place.
        // On first composition the slot holds the empty marker and a new action is stored; after
        // that, the stored object is read back.
        composer.startReplaceGroup(1283898721);
        // The click handler is created once and remembered across recompositions.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new NavActionLambda(24);
            composer.updateRememberedValue(value);
        }
        // The cast holds because the only value written into this slot is the action object above.
        Function0 onClick = (Function0) value;
        composer.endReplaceGroup();
        // The fixed label lambda and the stable onClick instance mean TextButton receives the same
        // arguments on every composition.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableSingletons$BepoToastKt.INSTANCE.getLambda_11$sdkUi_2_8_0_2_8_0__googleRelease(), composer, 805306374, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
