/*
 * Draws the queue picker's arrow from a shared Boolean state. It reads the state, remembers a
 * change handler built from the same state, and passes both to ArrowTrailingIcon. Reading the
 * MutableState during composition ties this lambda to it, so a new value makes Compose run it
 * again. setExpanded writes a Boolean into a given state and returns Unit.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionHandler;

public final class QueuePickerArrowLambda implements Function2 {
    public final MutableState<Boolean> state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-650436990, i, -1, "com.brarotro.conversations.sdk.ui.compose.QueuePicker.<anonymous>.<anonymous>.<anonymous> (QueuePicker.kt:74)");
        }
        // Read outside the remembered block, so the current value, not the one from the first
        // pass, goes to the icon.
        boolean expanded = this.state.getValue();
        // The replace group keyed -698056887 brackets the remember so the cached handler is found
        // in the same slot on later passes.
        composer.startReplaceGroup(-698056887);
        final MutableState<Boolean> mutableState = this.state;
        Object rememberedValue = composer.rememberedValue();
        // The handler is built only when the slot is empty, on the first pass through this group;
        // later passes reuse it, so it keeps the MutableState seen then.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ActionHandler(mutableState, 9);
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
     * Sets the state and returns Unit.INSTANCE so it fits a Unit-returning Kotlin function type;
     * for example, setExpanded(state, true) leaves state.getValue() true.
     */
    public static final Unit setExpanded(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
        return Unit.INSTANCE;
    }

    public QueuePickerArrowLambda(MutableState<Boolean> mutableState) {
        this.state = mutableState;
    }
}
