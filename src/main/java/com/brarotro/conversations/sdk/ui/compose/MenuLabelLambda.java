/*
 * Draws one label row of the sender picker menu through BepoMenuItem.Label, using the label's text
 * and a color set built from the picker's text and background colors. Both inputs are captured at
 * construction and read each time the lambda runs.
 */
package com.brarotro.conversations.sdk.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuLabelLambda implements Function2 {
    public final SenderPickerMenuColors colors;
    public final SenderPickerItem.Label label;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    void invoke(Composer composer, int i) {
        // With a mask of 2 or 6 and a skipping composer, the row keeps its earlier text and
        // colors.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1803103977, i, -1, "com.brarotro.conversations.sdk.ui.compose.MenuLabel.<anonymous>.<anonymous> (SenderPicker.kt:267)");
        }
        // The text color and background color go to colors_RGew2ao as its first and third
        // arguments. The resulting colors object is built again on each pass that does not skip.
        BepoMenuItem.INSTANCE.Label(this.label.getText(), null, null, null, null, BepoMenuItemDefaults.INSTANCE.colors_RGew2ao(this.colors.getText_0d7_KjU(), 0L, this.colors.getBackground_0d7_KjU(), composer, 3072, 2), null, composer, 12582912, 94);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public MenuLabelLambda(SenderPickerItem.Label label, SenderPickerMenuColors senderPickerMenuColors) {
        this.label = label;
        this.colors = senderPickerMenuColors;
    }
}
