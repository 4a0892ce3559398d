/*
 * Draws the text of a BepoInputChipState as a Material3 Text held to one line, with overflow cut
 * off by an ellipsis. The state is read inside invoke, so the label shows whatever getText returns
 * each time Compose runs this body, not a value captured at construction.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Single-line, ellipsized label of an input chip.
public final class BepoInputChipLabel implements Function2 {

    public final BepoInputChipState state;

    public BepoInputChipLabel(BepoInputChipState bepoInputChipState)
    {
        state = bepoInputChipState;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer) obj;
        int i = ((Number)obj1).intValue();
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping;
        // otherwise the Text is emitted again.
        if ((i & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1261522496, i, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.BepoInputChip.<anonymous> (BepoChip.kt:182)");
            // Only three arguments are set here: the text, the ellipsis overflow and the line
            // limit of 1. All other parameters are passed as null, zero or false.
            TextKt.Text__4IGK_g(state.getText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 0xc30, 120830);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
