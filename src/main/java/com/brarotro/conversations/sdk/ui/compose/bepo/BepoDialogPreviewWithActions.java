/*
 * Previews a sample dialog with a title, placeholder body text, and "Confirm" and "Dismiss"
 * labels. It is the fullest of the three dialog previews. The stateless body is shared through
 * INSTANCE and either emits BepoDialog or skips.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BepoDialog.kt */
public final class BepoDialogPreviewWithActions implements Function2 {
    public static final BepoDialogPreviewWithActions INSTANCE = new BepoDialogPreviewWithActions();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(808772086, changed, -1, "com.brarotro.conversations.sdk.ui.compose.bepo.ComposableSingletons$BepoDialogKt.lambda-2.<anonymous> (BepoDialog.kt:145)");
            }
            // Compared with the no-title preview, this call adds the "Title" string and sets the
            // seventh argument to true. That is the only boolean set in any of the dialog
            // previews.
            BepoDialogKt.BepoDialog("Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam", "Confirm", "Dismiss", null, null, true, false, false, null, null, null, null, composer, 1576374, 0, 8112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the dialog from the previous pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
