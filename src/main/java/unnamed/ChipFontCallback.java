/*
 * Re-applies a Chip's text once its text-appearance font has loaded, so the chip re-measures and
 * redraws with the new typeface. It reads from the chip's ChipDrawable whether the drawable
 * renders the text itself, then sets the text, requests layout and invalidates in that order. A
 * failed font load does nothing.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final Chip chip;

    public ChipFontCallback(Chip chip) {
        this.chip = chip;
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int reason) {
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        CharSequence text;
        ChipDrawable chipDrawable = this.chip.chipDrawable;
        Chip chip = this.chip;
        // When the drawable draws the text, its copy is the current text; otherwise the Chip's own
        // text is used, so the same text is set again with the new font.
        if (chipDrawable.shouldDrawText()) {
            text = this.chip.chipDrawable.getText();
        } else {
            text = this.chip.getText();
        }
        chip.setText(text);
        this.chip.requestLayout();
        this.chip.invalidate();
    }
}
