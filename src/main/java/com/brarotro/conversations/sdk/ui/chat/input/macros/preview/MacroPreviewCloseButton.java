/*
 * Composable slot that draws the close button for the macro preview screen, wired to the $onClose
 * callback given at construction.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MacroPreviewCloseButton implements Function2 {
    public final Function0 $onClose;
    public MacroPreviewCloseButton(Function0 function0) {
        this.$onClose = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The body runs unless the low two bits of the flags are 2 and the composer can skip. In
        // that case skipToGroupEnd keeps the slot's previous output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are each guarded by isTraceInProgress, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1661707636, i, -1, "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewContent.<anonymous>.<anonymous> (MacroPreviewScreen.kt:94)");
            }
            BepoButton.Nav.INSTANCE.Close(null, this.$onClose, composer, 384, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
