/*
 * Renders one fixed sample of a set-recipient macro action through
 * MacroPreviewScreenKt.MacroAction and takes no inputs. The class has no fields, so the single
 * INSTANCE serves every caller.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.models.macro.MacroAction;
import com.brarotro.conversations.sdk.models.macro.MacroActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecipientMacroPreview implements Function2 {
    public static final RecipientMacroPreview INSTANCE = new RecipientMacroPreview();

    public RecipientMacroPreview() {
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1531912333, i, -1, "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.ComposableSingletons$MacroPreviewScreenKt.lambda-5.<anonymous> (MacroPreviewScreen.kt:277)");
            }
            // The sample uses type SET_RECIPIENT with an empty string as the third MacroAction
            // argument. It passes true as the fourth MacroActionExtended argument, where
            // StatusMacroPreview passes false.
            MacroPreviewScreenKt.MacroAction(new MacroActionExtended(new MacroAction(null, MacroActionType.SET_RECIPIENT, "", null, null, null, 57, null), null, null, true, 6, null), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
