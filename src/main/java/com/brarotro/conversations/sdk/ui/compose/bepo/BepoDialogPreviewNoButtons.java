/*
 * Shows a sample dialog that has only a title string and placeholder body text, for previewing
 * that layout. The body is stateless and shared through INSTANCE. It either calls BepoDialog or
 * skips its group.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BepoDialog.kt */
public final class BepoDialogPreviewNoButtons implements Function2 {
    public static final BepoDialogPreviewNoButtons INSTANCE = new BepoDialogPreviewNoButtons();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(686188032, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoDialogKt.lambda-4.<anonymous> (BepoDialog.kt:172)");
            }
            // Only the first two arguments are set. Every later reference slot is null and every
            // boolean false, so the preview shows whatever BepoDialog draws when no labels are
            // given.
            BepoDialogKt.BepoDialog("Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam", null, null, null, null, false, false, false, null, null, null, null, composer, 54, 0, 8188);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the dialog emitted on the previous pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
