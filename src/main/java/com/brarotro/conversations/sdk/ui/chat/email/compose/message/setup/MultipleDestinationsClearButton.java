/*
 * Shows a clear button for the To field when the setup form state is MultipleDestinations, but
 * only while that field holds chips. Its click is a ChipsClearAction around onChange, remembered
 * so the same instance survives recompositions until onChange changes. The static clearChips hands
 * onChange a new ChipsTextFieldState. invoke unboxes the change flags and calls Content.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChipsClearAction;

public final class MultipleDestinationsClearButton implements Function2 {
    public final EmailMessageSetupFormState.MultipleDestinations destinations;
    public final Function1 onChange;

    public MultipleDestinationsClearButton(EmailMessageSetupFormState.MultipleDestinations multipleDestinations, Function1 onChange) {
        this.destinations = multipleDestinations;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Content((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-58645352, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupForm.MultipleDestinations.<anonymous>.<anonymous> (EmailMessageSetupForm.kt:169)");
            }
            // The To chips are read from the captured destinations; when that list is empty, no
            // button is emitted.
            if (!this.destinations.getTo().getChips().isEmpty()) {
                // A replace group wraps the conditional remember, so its slot is inserted and
                // removed together with the button instead of misaligning later slots.
                composer.startReplaceGroup(1144902607);
                boolean changed = composer.changed(this.onChange);
                Function1 onChange = this.onChange;
                Object rememberedValue = composer.rememberedValue();
                // composer.changed compares onChange with the value stored on the last
                // composition, and Composer.Empty marks a first pass; either case builds and
                // stores a new action, and otherwise the cached one is reused.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ChipsClearAction(onChange, 14);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, ComposableSingletons$EmailMessageSetupFormKt.INSTANCE.getLambda_1$sdkUi_2_8_0_2_8_0__googleRelease(), composer, 24576, 14);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Clears the To field by sending a new ChipsTextFieldState through onChange; the Unit return
     * lets it act as a Kotlin function result.
     */
    public static final Unit clearChips(Function1 onChange) {
        onChange.invoke(new ChipsTextFieldState(null, null, 3, null));
        return Unit.INSTANCE;
    }
}
