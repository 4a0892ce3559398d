/*
 * Renders one fixed sample of a set-conversation-status macro action through
 * MacroPreviewScreenKt.MacroAction. Having no fields, its shared INSTANCE can be invoked from any
 * composition.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.models.macro.MacroAction;
import com.brarotro.conversations.sdk.models.macro.MacroActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusMacroPreview implements Function2 {
    public static final StatusMacroPreview INSTANCE = new StatusMacroPreview();

    public StatusMacroPreview() {
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // As in the other slots, drawing is skipped only when the low two bits of the flags are 2
        // and the composer can skip.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(534526570, i, -1, "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.ComposableSingletons$MacroPreviewScreenKt.lambda-4.<anonymous> (MacroPreviewScreen.kt:264)");
            }
            // Unlike RecipientMacroPreview, the MacroAction gets null as its third argument.
            // MacroActionExtended gets the literal "value" as its second argument and false as its
            // fourth.
            MacroPreviewScreenKt.MacroAction(new MacroActionExtended(new MacroAction(null, MacroActionType.SET_CONVERSATION_STATUS, null, null, null, null, 61, null), "value", null, false, 12, null), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
