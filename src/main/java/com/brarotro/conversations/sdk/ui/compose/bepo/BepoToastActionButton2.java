/*
 * Renders one toast action as a Material3 text button. It combines a remembered click action with
 * a label lambda held by the toast singletons, and the Object overload bridges it to Function2 and
 * returns Unit.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.NavActionLambda;

public final class BepoToastActionButton2 implements Function2 {
    public static final BepoToastActionButton2 Instance = new BepoToastActionButton2();

    public static final Unit onClickNoOp() {
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * A static body, since nothing here depends on fields; the generic invoke above only casts and
     * forwards.
     */
    public static void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1883636546, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoToastKt.lambda-2.<anonymous> (BepoToast.kt:158)");
        }
        // The rememberedValue call is wrapped in a replaceable group so its slot position is the
        // same on every pass. An empty-marker result means first composition, and a fresh action
        // is created and stored.
        composer.startReplaceGroup(495144756);
        // The click handler is created once and remembered across recompositions.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new NavActionLambda(27);
            composer.updateRememberedValue(value);
        }
        // This slot is only ever filled with the action object created above, so the Function0
        // cast cannot see another type.
        Function0 onClick = (Function0) value;
        composer.endReplaceGroup();
        // The remembered onClick and the fixed singleton label give TextButton identical arguments
        // across recompositions.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableSingletons$BepoToastKt.INSTANCE.getLambda_1$sdkUi_2_8_0_2_8_0__googleRelease(), composer, 805306374, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
