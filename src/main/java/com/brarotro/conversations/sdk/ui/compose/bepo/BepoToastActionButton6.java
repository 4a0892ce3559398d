/*
 * Shows a toast action as a text button. A dismiss action object is kept in a remembered slot, the
 * label comes from the shared toast lambdas, and the Object overload exposes it through Function2.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ToastDismissAction;

public final class BepoToastActionButton6 implements Function2 {
    public static final BepoToastActionButton6 Instance = new BepoToastActionButton6();

    public static final Unit onClickNoOp() {
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Static since no instance state is involved; the generic invoke casts the arguments and calls
     * this.
     */
    public static void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(692518731, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoToastKt.lambda-6.<anonymous> (BepoToast.kt:179)");
        }
        // A dedicated replaceable group keeps the remember slot at a fixed position. An
        // empty-marker read marks the first pass, when a dismiss action is created and stored;
        // later passes read that same object back.
        composer.startReplaceGroup(-2064560904);
        // The click handler is created once and remembered across recompositions.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new ToastDismissAction(1);
            composer.updateRememberedValue(value);
        }
        // The slot only ever receives the dismiss action created above, so the Function0 cast
        // matches the stored type.
        Function0 onClick = (Function0) value;
        composer.endReplaceGroup();
        // The stable onClick and the fixed singleton label mean TextButton gets the same inputs on
        // each recomposition.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableSingletons$BepoToastKt.INSTANCE.getLambda_5$sdkUi_2_8_0_2_8_0__googleRelease(), composer, 805306374, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
