/*
 * Shows a clear button for the Cc field of the email setup form, only while the Cc field holds at
 * least one chip. The button's click is a ChipsClearAction wrapping onChange, created once and
 * reused until onChange changes. The static clearChips pushes a new ChipsTextFieldState into
 * onChange. invoke unboxes the flags and delegates to Content.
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

public final class CcClearButton implements Function2 {
    public final Function1 onChange;
    public final EmailMessageSetupFormState state;

    public CcClearButton(EmailMessageSetupFormState emailMessageSetupFormState, Function1 onChange) {
        this.state = emailMessageSetupFormState;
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
                ComposerKt.traceEventStart(-373323366, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupForm.<anonymous>.<anonymous> (EmailMessageSetupForm.kt:235)");
            }
            // An empty Cc chip list emits nothing, so the clear button is present exactly while
            // there is something to clear.
            if (!this.state.getCc().getChips().isEmpty()) {
                // The conditional remember sits in its own replace group, so its slot appears and
                // disappears with the button without shifting the slots after it.
                composer.startReplaceGroup(-1365942746);
                boolean changed = composer.changed(this.onChange);
                Function1 onChange = this.onChange;
                Object rememberedValue = composer.rememberedValue();
                // On first composition, rememberedValue returns Composer.Empty, and
                // composer.changed is true when onChange is a different object; only then is a new
                // action stored, and otherwise the cached one keeps IconButton's onClick stable.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ChipsClearAction(onChange, 16);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, ComposableSingletons$EmailMessageSetupFormKt.INSTANCE.getLambda_5$sdkUi_2_8_0_2_8_0__googleRelease(), composer, 24576, 14);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * Resets the Cc field by passing a newly constructed ChipsTextFieldState to onChange,
     * returning Unit for Kotlin callers.
     */
    public static final Unit clearChips(Function1 onChange) {
        onChange.invoke(new ChipsTextFieldState(null, null, 3, null));
        return Unit.INSTANCE;
    }
}
