/*
 * Composes a text button for a toast action. The click handler lives in a remembered composition
 * slot, and the label comes from the toast singleton lambdas; a generic overload lets Function2
 * callers invoke it.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.NavActionLambda;

public final class BepoToastActionButton4 implements Function2 {
    public static final BepoToastActionButton4 Instance = new BepoToastActionButton4();

    public static final Unit onClickNoOp() {
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Static because it uses no instance fields; the Object overload unboxes the flags and
     * delegates here.
     */
    public static void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(507870655, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoToastKt.lambda-4.<anonymous> (BepoToast.kt:163)");
        }
        // The group isolates the remember slot so its position never shifts. When the composer
        // returns the empty marker, this is the first pass, and the new action is stored for later
        // passes.
        composer.startReplaceGroup(-784715082);
        // The click handler is created once and remembered across recompositions.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new NavActionLambda(29);
            composer.updateRememberedValue(value);
        }
        // The slot is written only with the action created above, so the cast to Function0 matches
        // what is stored.
        Function0 onClick = (Function0) value;
        composer.endReplaceGroup();
        // Passing the same remembered handler and the same singleton label keeps TextButton's
        // inputs unchanged between recompositions.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableSingletons$BepoToastKt.INSTANCE.getLambda_3$sdkUi_2_8_0_2_8_0__googleRelease(), composer, 805306374, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
