/*
 * Draws the sender picker's arrow the way the queue picker does, but reads and writes the expanded
 * flag through SenderPickerKt helpers instead of the MutableState directly. A handler remembered
 * once per group is passed with the current flag to ArrowTrailingIcon. setExpanded forwards a
 * Boolean to the writing helper and returns Unit.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionHandler;

public final class SenderPickerArrowLambda implements Function2 {
    public final MutableState<Boolean> state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A mask of 6 (6 & 3 = 2) with a skipping composer keeps the earlier arrow without reading
        // the flag.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-837091475, i, -1, "com.brarotro.conversations.sdk.ui.compose.SenderPicker.<anonymous>.<anonymous>.<anonymous> (SenderPicker.kt:146)");
        }
        // The flag comes from SenderPicker$lambda$8 applied to the state and is read on every pass
        // that does not skip.
        boolean expanded = SenderPickerKt.SenderPicker$lambda$8(this.state);
        // The replace group keyed -734201227 brackets the remember so the handler is found in the
        // same slot on later passes.
        composer.startReplaceGroup(-734201227);
        final MutableState<Boolean> mutableState = this.state;
        Object rememberedValue = composer.rememberedValue();
        // Created only when the slot is empty; the ActionHandler gets the state and 11 here, where
        // the queue picker passes 9.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ActionHandler(mutableState, 11);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function = (Function1) rememberedValue;
        composer.endReplaceGroup();
        ArrowTrailingIconKt.ArrowTrailingIcon(expanded, function, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Delegates the write to SenderPicker$lambda$9 rather than setting the state itself, then
     * returns Unit.INSTANCE.
     */
    public static final Unit setExpanded(MutableState mutableState, boolean z) {
        SenderPickerKt.SenderPicker$lambda$9(mutableState, z);
        return Unit.INSTANCE;
    }

    public SenderPickerArrowLambda(MutableState<Boolean> mutableState) {
        this.state = mutableState;
    }
}
