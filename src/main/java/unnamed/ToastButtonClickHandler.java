/*
 * A Function0 object that takes nothing but a kind. Each invoke calls the toast preview's static
 * onClick() and returns its result to the caller.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToastTextButtonPreview;

import kotlin.jvm.functions.Function0;

/**
 * Click action of the toast text-button preview (kind 24): forwards to the preview's own click
 * target.
 */
public final class ToastButtonClickHandler implements Function0 {
    public final int kind;

    public ToastButtonClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return BepoToastTextButtonPreview.onClick();
    }
}
